/*
 * Declares the typed view fields for the VIP pay type item layout and the static ways to get such
 * a binding. The overloads without a component pass the default component on, and every inflate
 * ends in inflateInternal with the item_vip_pay_type_layout id. bind wraps a view already inflated
 * from that layout instead of creating one.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.altaza.chatpliao.R;

public abstract class ItemVipPayTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivpayicon;

  @NonNull
  public final RelativeLayout rlpaytype;

  @NonNull
  public final SuperTextView stvpaytype;

  @NonNull
  public final TextView tvtypename;

  /**
   * The subclass passes views it has already found by id. _localFieldCount is the number of
   * observable fields the binding watches, and the subclass in this document passes 0.
   */
  protected ItemVipPayTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivpayicon, RelativeLayout rlpaytype, SuperTextView stvpaytype, TextView tvtypename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivpayicon = ivpayicon;
    this.rlpaytype = rlpaytype;
    this.stvpaytype = stvpaytype;
    this.tvtypename = tvtypename;
  }

  @NonNull
  public static ItemVipPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipPayTypeLayoutBinding>inflateInternal(inflater, R.layout.item_vip_pay_type_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ItemVipPayTypeLayoutBinding>inflateInternal(inflater, R.layout.item_vip_pay_type_layout, null, false, component);
  }

  public static ItemVipPayTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipPayTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks data binding for the binding of this view as item_vip_pay_type_layout and casts the
    // result to this type.
    return (ItemVipPayTypeLayoutBinding)bind(component, view, R.layout.item_vip_pay_type_layout);
  }
}
