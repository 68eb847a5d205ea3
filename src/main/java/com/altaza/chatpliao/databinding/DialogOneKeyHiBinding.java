/*
 * Gives typed access to the dialog_one_key_hi layout: an edit field, a close image, a rounded
 * container, and send and title text views, rooted in a RoundRelativeLayout. inflate inflates
 * without attaching and adds the root to the parent itself when attachToParent is set. It then
 * passes the root to bind. bind checks five ids in order. It throws on the first missing one.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.RoundRelativeLayout;

public final class DialogOneKeyHiBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundRelativeLayout rlEdit;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies every argument after its lookups succeed.
   */
  private DialogOneKeyHiBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull AppCompatEditText edtContent, @NonNull ImageView ivClose,
      @NonNull RoundRelativeLayout rlEdit, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivClose = ivClose;
    this.rlEdit = rlEdit;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneKeyHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneKeyHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind casts below.
    View root = inflater.inflate(R.layout.dialog_one_key_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneKeyHiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // Any failed lookup leaves the block with id set to that view's id; for example, a missing
    // tv_send is reported after edt_content, iv_close and rl_edit were found.
    missingId: {
      id = R.id.edt_content;
      AppCompatEditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RoundRelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a RoundRelativeLayout.
      return new DialogOneKeyHiBinding((RoundRelativeLayout) rootView, edtContent, ivClose, rlEdit,
          tvSend, tvTitle);
    }
    // Resolves the id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
