/*
 * Declares the data-binding type for the dialog_notify_enable layout, holding its close image and
 * a SuperTextView. Unlike the plain view bindings, it delegates inflating and binding to
 * ViewDataBinding. That library picks the concrete subclass for the layout id. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent(), while the overloads
 * taking a component are deprecated.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.altaza.chatpliao.R;

public abstract class DialogNotifyEnableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final SuperTextView tvOpen;

  /**
   * Subclasses pass the lookups already made, so the fields are set once here.
   */
  protected DialogNotifyEnableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, SuperTextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static DialogNotifyEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed straight through to the library, which attaches the root itself when
    // it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotifyEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the inflated view.
    return ViewDataBinding.<DialogNotifyEnableBinding>inflateInternal(inflater, R.layout.dialog_notify_enable, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotifyEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotifyEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<DialogNotifyEnableBinding>inflateInternal(inflater, R.layout.dialog_notify_enable, null, false, component);
  }

  public static DialogNotifyEnableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotifyEnableBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding class registered for this layout id; the cast assumes that
    // class extends this one.
    return (DialogNotifyEnableBinding)bind(component, view, R.layout.dialog_notify_enable);
  }
}
