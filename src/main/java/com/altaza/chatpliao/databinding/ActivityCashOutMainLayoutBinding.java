/*
 * Gives typed access to the main cash-out layout's views: a back ImageView, a SuperTextView for
 * the cash-out action, a title and three texts for the detail link, a tip and the income. The
 * inflate and bind factories pass R.layout.activity_cash_out_main_layout and the default
 * DataBindingComponent to ViewDataBinding. The concrete subclass fills the fields through the
 * protected constructor.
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
import com.coorchice.library.SuperTextView;

/**
 * Data-binding class of R.layout.activity_cash_out_main_layout. ActivityCashOutMainLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ActivityCashOutMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SuperTextView stvcashout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvcashdetail;

  @NonNull
  public final TextView tvcashtip;

  @NonNull
  public final TextView tvincome;

  /**
   * The subclass passes the views in this parameter order, e.g. tvincome last although it sits in
   * slot 3 of its bindings array.
   */
  protected ActivityCashOutMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SuperTextView stvcashout, TextView tvTitle, TextView tvcashdetail,
      TextView tvcashtip, TextView tvincome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.stvcashout = stvcashout;
    this.tvTitle = tvTitle;
    this.tvcashdetail = tvcashdetail;
    this.tvcashtip = tvcashtip;
    this.tvincome = tvincome;
  }

  @NonNull
  public static ActivityCashOutMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views are added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCashOutMainLayoutBinding>inflateInternal(
        inflater, R.layout.activity_cash_out_main_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCashOutMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  public static ActivityCashOutMainLayoutBinding bind(@NonNull View view) {
    // view must be the root of this layout for the cast to this type to hold.
    return (ActivityCashOutMainLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_cash_out_main_layout);
  }
}
