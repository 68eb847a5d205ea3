/*
 * Gives typed access to the cash-out detail layout's views: a back ImageView, a RecyclerView for
 * the entries, a title, an empty-state text and a tip text. The inflate and bind factories all
 * pass R.layout.activity_cash_out_deti_layout and the default DataBindingComponent to
 * ViewDataBinding. The concrete subclass fills the fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.activity_cash_out_deti_layout. ActivityCashOutDetiLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ActivityCashOutDetiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvdetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvdetailempty;

  @NonNull
  public final TextView tvdetailtip;

  /**
   * The subclass passes the views in this parameter order, which is not the order of their slots
   * in its bindings array.
   */
  protected ActivityCashOutDetiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvdetail, TextView tvTitle, TextView tvdetailempty,
      TextView tvdetailtip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvdetail = rvdetail;
    this.tvTitle = tvTitle;
    this.tvdetailempty = tvdetailempty;
    this.tvdetailtip = tvdetailtip;
  }

  @NonNull
  public static ActivityCashOutDetiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCashOutDetiLayoutBinding>inflateInternal(
        inflater, R.layout.activity_cash_out_deti_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCashOutDetiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller adds getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  public static ActivityCashOutDetiLayoutBinding bind(@NonNull View view) {
    // view must be the root of this layout, or the cast to this type does not hold.
    return (ActivityCashOutDetiLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_cash_out_deti_layout);
  }
}
