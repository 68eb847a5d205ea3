/*
 * Binds the item_red_pack_sign layout, whose ConstraintLayout root is also exposed as clMain. Bind
 * resolves the seven other required children by ID, in a fixed order. The first absent one ends
 * the process with an exception naming it. Both inflate overloads build the view tree first and
 * then pass its root to bind.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;

public final class ItemRedPackSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivCheckBottom;

  @NonNull
  public final ImageView ivCheckTop;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llNoCheck;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvNum;

  private ItemRedPackSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivCheckBottom,
      @NonNull ImageView ivCheckTop, @NonNull ImageView ivGift, @NonNull LinearLayout llNoCheck,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivCheckBottom = ivCheckBottom;
    this.ivCheckTop = ivCheckTop;
    this.ivGift = ivGift;
    this.llNoCheck = llNoCheck;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates without container layout parameters and leaves
    // attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when attachToParent is true. A null
    // parent in that case throws from addView.
    View root = inflater.inflate(R.layout.item_red_pack_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackSignBinding bind(@NonNull View rootView) {
    // clMain is the root view itself, not a separate child. The cast fails for a
    // non-ConstraintLayout root before any ID is checked.
    ConstraintLayout clMain = (ConstraintLayout) rootView;

    int id;
    // The lookup order is iv_check_bottom, iv_check_top, iv_gift, ll_no_check, tv_gift_name,
    // tv_gift_num, tv_num. Only the first missing one is reported.
    missingId: {
      id = R.id.iv_check_bottom;
      ImageView ivCheckBottom = rootView.findViewById(id);
      if (ivCheckBottom == null) {
        break missingId;
      }

      id = R.id.iv_check_top;
      ImageView ivCheckTop = rootView.findViewById(id);
      if (ivCheckTop == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_no_check;
      // The found view is assigned as a LinearLayout. A view of another type under this ID throws
      // ClassCastException rather than taking the missing-ID path.
      LinearLayout llNoCheck = rootView.findViewById(id);
      if (llNoCheck == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Every required child was found, so all nine constructor arguments are non-null, with the
      // root passed as both rootView and clMain.
      return new ItemRedPackSignBinding((ConstraintLayout) rootView, clMain, ivCheckBottom,
          ivCheckTop, ivGift, llNoCheck, tvGiftName, tvGiftNum, tvNum);
    }
    // Resolves the failing ID to its resource name, so a layout missing tv_num, for example,
    // reports that name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
