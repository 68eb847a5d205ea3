/*
 * Binds send_dy_layout, which exposes no child views, so the binding offers only the root that the
 * base class keeps. The inflate methods create the tree, and bind wraps an existing one, both
 * through the default binding component.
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
 * Data-binding class of R.layout.send_dy_layout. SendDyLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class SendDyLayoutBinding extends ViewDataBinding {
  protected SendDyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SendDyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null and receives the new tree.
    return ViewDataBinding.<SendDyLayoutBinding>inflateInternal(
        inflater, R.layout.send_dy_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendDyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root stays detached, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  public static SendDyLayoutBinding bind(@NonNull View view) {
    // The view is expected to be the root of send_dy_layout, and the cast narrows the inherited
    // result.
    return (SendDyLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.send_dy_layout);
  }
}
