/*
 * Holds the three TextViews of item_deti_cash_out_layout as final fields, each set once in the
 * constructor, and offers inflate and bind to create a binding for that layout.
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

/**
 * Data-binding class of R.layout.item_deti_cash_out_layout. ItemDetiCashOutLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemDetiCashOutLayoutBinding extends ViewDataBinding {
  /**
   * Receives the view with id R.id.tvdeticoin, which sits in slot 3 of the array mapped in
   * ItemDetiCashOutLayoutBindingImpl.
   */
  @NonNull
  public final TextView tvdeticoin;

  @NonNull
  public final TextView tvdetitime;

  @NonNull
  public final TextView tvdetititle;

  /**
   * Views are matched by position, so a subclass must pass them in the order tvdeticoin,
   * tvdetitime, tvdetititle. Swapping two TextViews still compiles but puts each view in the wrong
   * field.
   */
  protected ItemDetiCashOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvdeticoin, TextView tvdetitime, TextView tvdetititle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvdeticoin = tvdeticoin;
    this.tvdetitime = tvdetitime;
    this.tvdetititle = tvdetititle;
  }

  @NonNull
  public static ItemDetiCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDetiCashOutLayoutBinding>inflateInternal(
        inflater, R.layout.item_deti_cash_out_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetiCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view unattached, with no parent to read its root layout_ attributes.
    return inflate(inflater, null, false);
  }

  public static ItemDetiCashOutLayoutBinding bind(@NonNull View view) {
    return (ItemDetiCashOutLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_deti_cash_out_layout);
  }
}
