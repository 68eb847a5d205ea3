/*
 * Gives typed access to R.layout.get_money_success_tip_pop_layout and exposes the ivclose
 * ImageView and the tvtitle and tvcontent TextViews as final public fields. Both inflate overloads
 * go through ViewDataBinding.inflateInternal with the default binding component, and bind(View)
 * attaches to a tree already inflated from this layout. The subclass picks the three views out of
 * its mapped array.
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
 * Data-binding class of R.layout.get_money_success_tip_pop_layout. GetMoneySuccessTipPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class GetMoneySuccessTipPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView tvcontent;

  @NonNull
  public final TextView tvtitle;

  /**
   * The argument order is ivclose, tvcontent, tvtitle. This differs from the subclass slot order
   * 1, 2, 3 (ivclose, tvtitle, tvcontent), so callers must pass views in this parameter order, not
   * slot order.
   */
  protected GetMoneySuccessTipPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivclose, TextView tvcontent, TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.tvcontent = tvcontent;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static GetMoneySuccessTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<GetMoneySuccessTipPopLayoutBinding>inflateInternal(
        inflater, R.layout.get_money_success_tip_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GetMoneySuccessTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false return a detached root.
    return inflate(inflater, null, false);
  }

  public static GetMoneySuccessTipPopLayoutBinding bind(@NonNull View view) {
    return (GetMoneySuccessTipPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.get_money_success_tip_pop_layout);
  }
}
