/*
 * Holds the two views of close_security_limit_pop_layout: a SuperTextView from the coorchice
 * library and a plain TextView named tvdismss. Its static inflate and bind factories differ only
 * in whether a new view tree is created. Both defer to ViewDataBinding, which uses the default
 * binding component to create the concrete subclass.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;
import com.coorchice.library.SuperTextView;

/**
 * Data-binding class of R.layout.close_security_limit_pop_layout. CloseSecurityLimitPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class CloseSecurityLimitPopLayoutBinding extends ViewDataBinding {
  /**
   * Typed as SuperTextView rather than TextView, so callers reach that class's own methods without
   * a cast.
   */
  @NonNull
  public final SuperTextView stvstartlimit;

  @NonNull
  public final TextView tvdismss;

  protected CloseSecurityLimitPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView stvstartlimit, TextView tvdismss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvstartlimit = stvstartlimit;
    this.tvdismss = tvdismss;
  }

  @NonNull
  public static CloseSecurityLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CloseSecurityLimitPopLayoutBinding>inflateInternal(
        inflater, R.layout.close_security_limit_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CloseSecurityLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static CloseSecurityLimitPopLayoutBinding bind(@NonNull View view) {
    return (CloseSecurityLimitPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.close_security_limit_pop_layout);
  }
}
