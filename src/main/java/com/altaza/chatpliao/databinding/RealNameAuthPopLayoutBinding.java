/*
 * Inflates or binds R.layout.real_name_auth_pop_layout through the default DataBindingComponent
 * and exposes the ImageView ivclose and the TextView tvtoidentity.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.real_name_auth_pop_layout. RealNameAuthPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class RealNameAuthPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView tvtoidentity;

  /**
   * Callers pass the views already cast; RealNameAuthPopLayoutBindingImpl supplies them from slots
   * 1 and 2 of its mapped array.
   */
  protected RealNameAuthPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivclose, TextView tvtoidentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.tvtoidentity = tvtoidentity;
  }

  @NonNull
  public static RealNameAuthPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RealNameAuthPopLayoutBinding>inflateInternal(
        inflater, R.layout.real_name_auth_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RealNameAuthPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root unattached and its layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing root of this layout instead of inflating a new tree.
   */
  public static RealNameAuthPopLayoutBinding bind(@NonNull View view) {
    return (RealNameAuthPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.real_name_auth_pop_layout);
  }
}
