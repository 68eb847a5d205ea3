/*
 * Lets callers create an ItemCashOutListLayoutBinding in two ways: inflate builds the
 * item_cash_out_list_layout views and the binding together, and bind attaches to a root view that
 * was already inflated.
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
 * Data-binding class of R.layout.item_cash_out_list_layout. ItemCashOutListLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemCashOutListLayoutBinding extends ViewDataBinding {
  /**
   * There are no child fields to store, so the observable field count goes straight to the base
   * class.
   */
  protected ItemCashOutListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCashOutListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on DataBindingUtil's default component, so a component set globally there applies
    // here too.
    return ViewDataBinding.<ItemCashOutListLayoutBinding>inflateInternal(
        inflater, R.layout.item_cash_out_list_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCashOutListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back detached and its root layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  public static ItemCashOutListLayoutBinding bind(@NonNull View view) {
    return (ItemCashOutListLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_cash_out_list_layout);
  }
}
