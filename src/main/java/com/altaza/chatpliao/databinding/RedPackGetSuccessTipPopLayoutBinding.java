/*
 * Exposes three child views of red_pack_get_success_tip_pop_layout as final fields beside the root
 * that the base class keeps. The inflate methods build a new view tree together with its binding,
 * and bind wraps a tree that already exists. All of them use the default binding component.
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
 * Data-binding class of R.layout.red_pack_get_success_tip_pop_layout. RedPackGetSuccessTipPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class RedPackGetSuccessTipPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView tvcontent;

  @NonNull
  public final TextView tvtitle;

  /**
   * Child views are matched by position, so a subclass must pass the ivclose image, then
   * tvcontent, then tvtitle, in that order.
   */
  protected RedPackGetSuccessTipPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivclose, TextView tvcontent, TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.tvcontent = tvcontent;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static RedPackGetSuccessTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null, as LayoutInflater requires; when it is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<RedPackGetSuccessTipPopLayoutBinding>inflateInternal(
        inflater, R.layout.red_pack_get_success_tip_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedPackGetSuccessTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the new root stays detached, and the caller must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  public static RedPackGetSuccessTipPopLayoutBinding bind(@NonNull View view) {
    return (RedPackGetSuccessTipPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.red_pack_get_success_tip_pop_layout);
  }
}
