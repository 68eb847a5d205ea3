/*
 * Abstract binding for R.layout.yh_video_rule_pop_layout that exposes a close icon and a rule text
 * view as public final fields, assigned once in the constructor. The inflate overloads use
 * inflateInternal with the default binding component. bind casts a binding made for a view that
 * already exists.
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
 * Data-binding class of R.layout.yh_video_rule_pop_layout. YhVideoRulePopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class YhVideoRulePopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView tvruletip;

  protected YhVideoRulePopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivclose, TextView tvruletip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.tvruletip = tvruletip;
  }

  @NonNull
  public static YhVideoRulePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<YhVideoRulePopLayoutBinding>inflateInternal(
        inflater, R.layout.yh_video_rule_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YhVideoRulePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  public static YhVideoRulePopLayoutBinding bind(@NonNull View view) {
    return (YhVideoRulePopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.yh_video_rule_pop_layout);
  }
}
