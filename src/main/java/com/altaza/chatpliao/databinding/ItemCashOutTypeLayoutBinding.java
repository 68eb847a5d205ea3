/*
 * Creates ItemCashOutTypeLayoutBinding objects for item_cash_out_type_layout, either by inflating
 * a fresh tree or by binding a root view that already exists.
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
 * Data-binding class of R.layout.item_cash_out_type_layout. ItemCashOutTypeLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemCashOutTypeLayoutBinding extends ViewDataBinding {
  /**
   * No child view fields are declared, so subclasses only pass the component, the root and the
   * observable field count through.
   */
  protected ItemCashOutTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCashOutTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is used, so a component installed there reaches
    // this layout.
    return ViewDataBinding.<ItemCashOutTypeLayoutBinding>inflateInternal(
        inflater, R.layout.item_cash_out_type_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCashOutTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, and without one its root layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  public static ItemCashOutTypeLayoutBinding bind(@NonNull View view) {
    // The cast assumes view is the root of an item_cash_out_type_layout.
    return (ItemCashOutTypeLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_cash_out_type_layout);
  }
}
