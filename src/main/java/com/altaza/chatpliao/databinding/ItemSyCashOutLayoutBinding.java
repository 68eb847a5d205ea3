/*
 * Inflates R.layout.item_sy_cash_out_layout, or binds an existing view of it, into an
 * ItemSyCashOutLayoutBinding. Both inflate overloads call inflateInternal with the default
 * DataBindingComponent.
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
 * Data-binding class of R.layout.item_sy_cash_out_layout. ItemSyCashOutLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemSyCashOutLayoutBinding extends ViewDataBinding {
  protected ItemSyCashOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSyCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSyCashOutLayoutBinding>inflateInternal(
        inflater, R.layout.item_sy_cash_out_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSyCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the root unattached and without parent layout params; the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  public static ItemSyCashOutLayoutBinding bind(@NonNull View view) {
    // The layout id picks the binding, so the view must be this layout's root for the cast to
    // succeed.
    return (ItemSyCashOutLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_sy_cash_out_layout);
  }
}
