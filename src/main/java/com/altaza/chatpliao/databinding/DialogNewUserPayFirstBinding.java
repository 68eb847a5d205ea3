/*
 * Gives typed access to the views of the dialog_new_user_pay_first layout, so callers reach each
 * child through a field instead of repeated id lookups. A caller can use inflate, which inflates
 * the layout detached and adds the root to the parent only when asked. A caller can also pass an
 * already inflated root straight to bind. bind looks up twelve child views by id and builds the
 * object only when every one is found. The root must be a ConstraintLayout, or the cast in bind
 * fails.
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

public final class DialogNewUserPayFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBase;

  @NonNull
  public final ImageView ivCouponBg;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGetOld;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOldMoney;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private DialogNewUserPayFirstBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBase,
      @NonNull ImageView ivCouponBg, @NonNull ImageView ivDel, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llMoney, @NonNull TextView tvCoin, @NonNull TextView tvDownTime,
      @NonNull TextView tvGet, @NonNull TextView tvGetOld, @NonNull TextView tvMoney,
      @NonNull TextView tvNote, @NonNull TextView tvOldMoney) {
    this.rootView = rootView;
    this.ivBase = ivBase;
    this.ivCouponBg = ivCouponBg;
    this.ivDel = ivDel;
    this.ivTitle = ivTitle;
    this.llMoney = llMoney;
    this.tvCoin = tvCoin;
    this.tvDownTime = tvDownTime;
    this.tvGet = tvGet;
    this.tvGetOld = tvGetOld;
    this.tvMoney = tvMoney;
    this.tvNote = tvNote;
    this.tvOldMoney = tvOldMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserPayFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserPayFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // bind needs for its lookups; attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.dialog_new_user_pay_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static DialogNewUserPayFirstBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // A break leaves the block before the return, with id still holding the lookup that failed;
    // for example, if iv_coupon_bg is absent, id is R.id.iv_coupon_bg when the throw below runs,
    // and the views found so far are dropped.
    missingId: {
      id = R.id.iv_base;
      ImageView ivBase = rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.iv_coupon_bg;
      ImageView ivCouponBg = rootView.findViewById(id);
      if (ivCouponBg == null) {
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

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = rootView.findViewById(id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_get_old;
      TextView tvGetOld = rootView.findViewById(id);
      if (tvGetOld == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_old_money;
      TextView tvOldMoney = rootView.findViewById(id);
      if (tvOldMoney == null) {
        break missingId;
      }

      // Throws ClassCastException when the view handed to bind is not a ConstraintLayout, even if
      // all children were found.
      return new DialogNewUserPayFirstBinding((ConstraintLayout) rootView, ivBase, ivCouponBg,
          ivDel, ivTitle, llMoney, tvCoin, tvDownTime, tvGet, tvGetOld, tvMoney, tvNote, tvOldMoney);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
