/*
 * Binds the dynamic-notify layout, which exposes no view fields, so callers reach its views only
 * through getRoot(). The inflate and bind factories pass R.layout.activity_dynamic_notify and the
 * default DataBindingComponent to ViewDataBinding, which returns the concrete subclass.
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
 * Data-binding class of R.layout.activity_dynamic_notify. ActivityDynamicNotifyBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ActivityDynamicNotifyBinding extends ViewDataBinding {
  /**
   * Passes its arguments straight to ViewDataBinding; there are no view fields to set.
   */
  protected ActivityDynamicNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views are added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityDynamicNotifyBinding>inflateInternal(
        inflater, R.layout.activity_dynamic_notify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  public static ActivityDynamicNotifyBinding bind(@NonNull View view) {
    // view must be the root of this layout for the cast to this type to hold.
    return (ActivityDynamicNotifyBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_dynamic_notify);
  }
}
