/*
 * Inflates or binds R.layout.red_pack_finish_tip_pop_layout through the default
 * DataBindingComponent. It exposes ivclose as an ImageView and tvcontent, tvtitle and tvtoidentity
 * as TextViews.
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
 * Data-binding class of R.layout.red_pack_finish_tip_pop_layout. RedPackFinishTipPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class RedPackFinishTipPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView tvcontent;

  @NonNull
  public final TextView tvtitle;

  @NonNull
  public final TextView tvtoidentity;

  /**
   * Parameters are in alphabetical field order, not the slot order of
   * RedPackFinishTipPopLayoutBindingImpl's id map, so that class hands over slot 3 before slot 2.
   */
  protected RedPackFinishTipPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivclose, TextView tvcontent, TextView tvtitle, TextView tvtoidentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.tvcontent = tvcontent;
    this.tvtitle = tvtitle;
    this.tvtoidentity = tvtoidentity;
  }

  @NonNull
  public static RedPackFinishTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RedPackFinishTipPopLayoutBinding>inflateInternal(
        inflater, R.layout.red_pack_finish_tip_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedPackFinishTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root unattached and its layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing root of this layout rather than inflating a new tree.
   */
  public static RedPackFinishTipPopLayoutBinding bind(@NonNull View view) {
    return (RedPackFinishTipPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.red_pack_finish_tip_pop_layout);
  }
}
