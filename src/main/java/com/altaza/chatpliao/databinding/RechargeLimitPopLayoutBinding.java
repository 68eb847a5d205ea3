/*
 * Inflates or binds R.layout.recharge_limit_pop_layout through the default DataBindingComponent
 * and casts the result to this type. It has no view fields.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.recharge_limit_pop_layout. RechargeLimitPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class RechargeLimitPopLayoutBinding extends ViewDataBinding {
  protected RechargeLimitPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RechargeLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RechargeLimitPopLayoutBinding>inflateInternal(
        inflater, R.layout.recharge_limit_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root unattached, so its layout parameters
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing root of this layout rather than inflating a new tree.
   */
  public static RechargeLimitPopLayoutBinding bind(@NonNull View view) {
    return (RechargeLimitPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.recharge_limit_pop_layout);
  }
}
