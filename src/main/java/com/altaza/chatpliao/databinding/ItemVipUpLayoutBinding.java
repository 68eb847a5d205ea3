/*
 * Holds typed references to the seven views of the VIP up item layout, which the constructor sets
 * once, along with the static entry points that produce a binding. Inflate calls either take a
 * component or fill in the default one, then go through inflateInternal with item_vip_up_layout.
 * bind instead wraps a view that is already inflated from that layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.altaza.chatpliao.R;

public abstract class ItemVipUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llrview;

  @NonNull
  public final RelativeLayout rltype;

  @NonNull
  public final SuperTextView stvpaybg;

  @NonNull
  public final SuperTextView stvright;

  @NonNull
  public final TextView tvbottom;

  @NonNull
  public final TextView tvcenter;

  @NonNull
  public final TextView tvtop;

  /**
   * The subclass passes the views in this parameter order after finding them. Each field is final,
   * so a binding never points at another view later.
   */
  protected ItemVipUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llrview, RelativeLayout rltype, SuperTextView stvpaybg, SuperTextView stvright,
      TextView tvbottom, TextView tvcenter, TextView tvtop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llrview = llrview;
    this.rltype = rltype;
    this.stvpaybg = stvpaybg;
    this.stvright = stvright;
    this.tvbottom = tvbottom;
    this.tvcenter = tvcenter;
    this.tvtop = tvtop;
  }

  @NonNull
  public static ItemVipUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_vip_up_layout under root and attaches it only when attachToRoot is true. root
    // may be null, as the overloads without a parent pass.
    return ViewDataBinding.<ItemVipUpLayoutBinding>inflateInternal(inflater, R.layout.item_vip_up_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipUpLayoutBinding>inflateInternal(inflater, R.layout.item_vip_up_layout, null, false, component);
  }

  public static ItemVipUpLayoutBinding bind(@NonNull View view) {
    // For a view inflated from item_vip_up_layout elsewhere; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipUpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVipUpLayoutBinding)bind(component, view, R.layout.item_vip_up_layout);
  }
}
