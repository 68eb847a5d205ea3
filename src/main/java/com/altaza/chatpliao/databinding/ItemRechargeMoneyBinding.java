/*
 * Binds the item_recharge_money layout, a RelativeLayout root with four required children, one of
 * them a SuperTextView. The inflate overloads funnel into bind. Bind checks the children in order
 * and either returns a fully populated binding or throws for the first absent ID.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.altaza.chatpliao.R;

public final class ItemRechargeMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final SuperTextView tvExtra;

  @NonNull
  public final TextView tvOneJinbi;

  @NonNull
  public final TextView tvOneMoney;

  private ItemRechargeMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMoney, @NonNull SuperTextView tvExtra,
      @NonNull TextView tvOneJinbi, @NonNull TextView tvOneMoney) {
    this.rootView = rootView;
    this.llMoney = llMoney;
    this.tvExtra = tvExtra;
    this.tvOneJinbi = tvOneJinbi;
    this.tvOneMoney = tvOneMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. The explicit addView below is the only way the root joins
    // the parent, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeMoneyBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control jumps past the constructor call to the throw below, with
    // id still holding that view's ID.
    missingId: {
      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      // The generic findViewById result is assigned to SuperTextView. If the view with this ID is
      // of another type, this throws ClassCastException instead of taking the missing-ID path.
      SuperTextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_one_jinbi;
      TextView tvOneJinbi = rootView.findViewById(id);
      if (tvOneJinbi == null) {
        break missingId;
      }

      id = R.id.tv_one_money;
      TextView tvOneMoney = rootView.findViewById(id);
      if (tvOneMoney == null) {
        break missingId;
      }

      // All four children were found, so the binding is complete. Casting the root requires it to
      // be a RelativeLayout.
      return new ItemRechargeMoneyBinding((RelativeLayout) rootView, llMoney, tvExtra, tvOneJinbi,
          tvOneMoney);
    }
    // getResourceName runs only on this failure path. It gives the exception a readable resource
    // name instead of an integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
