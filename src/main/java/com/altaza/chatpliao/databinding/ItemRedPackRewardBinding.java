/*
 * Serves as the abstract data-binding class for item_red_pack_reward and holds references to its
 * six views. Instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind, given
 * this layout's resource ID; the library chooses the concrete subclass. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one explicitly.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.altaza.chatpliao.R;

public abstract class ItemRedPackRewardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clmain;

  @NonNull
  public final ImageView ivgift;

  @NonNull
  public final SuperTextView stvnosign;

  @NonNull
  public final SuperTextView stvnosigned;

  @NonNull
  public final TextView tvday;

  @NonNull
  public final TextView tvtips;

  /**
   * Passes the binding component, root view and number of observed local fields to
   * ViewDataBinding, then stores the view references that the subclass has already resolved.
   */
  protected ItemRedPackRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clmain, ImageView ivgift, SuperTextView stvnosign, SuperTextView stvnosigned,
      TextView tvday, TextView tvtips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clmain = clmain;
    this.ivgift = ivgift;
    this.stvnosign = stvnosign;
    this.stvnosigned = stvnosigned;
    this.tvday = tvday;
    this.tvtips = tvtips;
  }

  @NonNull
  public static ItemRedPackRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards the parent and the attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedPackRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the forwarded call inflates without a container and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedPackRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_red_pack_reward and returns the binding the library creates for that layout
    // ID, typed through the explicit generic argument.
    return ViewDataBinding.<ItemRedPackRewardBinding>inflateInternal(inflater, R.layout.item_red_pack_reward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRedPackRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemRedPackRewardBinding>inflateInternal(inflater, R.layout.item_red_pack_reward, null, false, component);
  }

  public static ItemRedPackRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedPackRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout ID for an already-inflated view, then
    // casts the result to this type.
    return (ItemRedPackRewardBinding)bind(component, view, R.layout.item_red_pack_reward);
  }
}
