/*
 * Inflates or binds R.layout.pop_cash_out_layout through the default DataBindingComponent and
 * returns it as this type. It has no view fields because the layout registers no views by id.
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
 * Data-binding class of R.layout.pop_cash_out_layout. PopCashOutLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class PopCashOutLayoutBinding extends ViewDataBinding {
  protected PopCashOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PopCashOutLayoutBinding>inflateInternal(
        inflater, R.layout.pop_cash_out_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root unattached, and the root's layout
    // parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated root of this layout instead of inflating a new one.
   */
  public static PopCashOutLayoutBinding bind(@NonNull View view) {
    return (PopCashOutLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.pop_cash_out_layout);
  }
}
