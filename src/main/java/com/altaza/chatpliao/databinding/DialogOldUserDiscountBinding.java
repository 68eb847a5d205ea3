/*
 * Gives typed access to the dialog_old_user_discount layout: a background image, a close image, a
 * title image, a RecyclerView list, and two text views under a ConstraintLayout root. inflate
 * inflates the layout detached. It adds the root to the parent itself only when attachToParent is
 * true, and then calls bind. bind checks the six child ids in order. It throws
 * NullPointerException naming the first one it cannot find.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;

public final class DialogOldUserDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvNote;

  /**
   * Called only by bind with views it has already found.
   */
  private DialogOldUserDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDel, @NonNull ImageView ivTitle, @NonNull RecyclerView rvList,
      @NonNull TextView tvGet, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDel = ivDel;
    this.ivTitle = ivTitle;
    this.rvList = rvList;
    this.tvGet = tvGet;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOldUserDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOldUserDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the parent for layout parameters but defers attaching, so the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.dialog_old_user_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOldUserDiscountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // Lookups run top to bottom; a missing view breaks out with id holding it, e.g. a layout
    // without rv_list fails after iv_bg, iv_del and iv_title were found.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogOldUserDiscountBinding((ConstraintLayout) rootView, ivBg, ivDel, ivTitle,
          rvList, tvGet, tvNote);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
