/*
 * Binds the item_red_pack_new_daily layout, a ConstraintLayout root holding a CirImageView and
 * three TextViews. The inflate overloads and bind build the binding the same way: inflate if
 * needed, then resolve every child by ID. The binding is returned only when none are missing.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.CirImageView;

public final class ItemRedPackNewDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRewardNote;

  @NonNull
  public final TextView tvStatus;

  private ItemRedPackNewDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirImageView ivImg, @NonNull TextView tvContent, @NonNull TextView tvRewardNote,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvRewardNote = tvRewardNote;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackNewDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackNewDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attachment is decided separately by
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_red_pack_new_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackNewDailyBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block before any later ID is tried, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.iv_img;
      CirImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reward_note;
      TextView tvRewardNote = rootView.findViewById(id);
      if (tvRewardNote == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root has a different type fails here
      // with ClassCastException.
      return new ItemRedPackNewDailyBinding((ConstraintLayout) rootView, ivImg, tvContent,
          tvRewardNote, tvStatus);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
