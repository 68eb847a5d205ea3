/*
 * Exposes thirteen views of the activity_vip_buy_layout layout as typed final fields: a check box,
 * two image views, a title bar, three lists, two SuperTextViews and four text views. inflate
 * creates the tree and its binding, and bind wraps a tree inflated earlier.
 * ActivityVipBuyLayoutBindingImpl supplies the views to the protected constructor, which assigns
 * each field once. The constructor's parameter order is fixed, so the subclass must pass the same
 * thirteen views in the same order and with the same types.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.coorchice.library.SuperTextView;

/**
 * Data-binding class of R.layout.activity_vip_buy_layout. ActivityVipBuyLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ActivityVipBuyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbcheck;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView rivhead;

  @NonNull
  public final RelativeLayout rltoptitle;

  @NonNull
  public final RecyclerView rvdown;

  @NonNull
  public final RecyclerView rvpaytype;

  @NonNull
  public final RecyclerView rvup;

  @NonNull
  public final SuperTextView stvbuyvip;

  @NonNull
  public final SuperTextView stvvipruletip;

  @NonNull
  public final TextView tvnickname;

  @NonNull
  public final TextView tvvipdtime;

  @NonNull
  public final TextView tvviptypenum;

  @NonNull
  public final TextView tvxieyi;

  protected ActivityVipBuyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbcheck, ImageView ivBack, ImageView rivhead, RelativeLayout rltoptitle,
      RecyclerView rvdown, RecyclerView rvpaytype, RecyclerView rvup, SuperTextView stvbuyvip,
      SuperTextView stvvipruletip, TextView tvnickname, TextView tvvipdtime, TextView tvviptypenum,
      TextView tvxieyi) {
    // The subclass passes 0, so this binding has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The parameters follow field order, not slot order. For example, cbcheck comes from slot 11
    // and rltoptitle from slot 1.
    this.cbcheck = cbcheck;
    this.ivBack = ivBack;
    this.rivhead = rivhead;
    this.rltoptitle = rltoptitle;
    // The three RecyclerView fields come from different slots: rvdown from 9, rvpaytype from 10,
    // and rvup from 7.
    this.rvdown = rvdown;
    this.rvpaytype = rvpaytype;
    this.rvup = rvup;
    // stvbuyvip comes from slot 13 and stvvipruletip from slot 8. Swapping those indexes in the
    // subclass would swap the two fields.
    this.stvbuyvip = stvbuyvip;
    this.stvvipruletip = stvvipruletip;
    this.tvnickname = tvnickname;
    this.tvvipdtime = tvvipdtime;
    this.tvviptypenum = tvviptypenum;
    this.tvxieyi = tvxieyi;
  }

  @NonNull
  public static ActivityVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the default binding component. attachToRoot decides whether the view joins
    // root.
    return ViewDataBinding.<ActivityVipBuyLayoutBinding>inflateInternal(
        inflater, R.layout.activity_vip_buy_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  public static ActivityVipBuyLayoutBinding bind(@NonNull View view) {
    // Holds only for a view inflated from activity_vip_buy_layout, because the layout id selects
    // the binding type.
    return (ActivityVipBuyLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_vip_buy_layout);
  }
}
