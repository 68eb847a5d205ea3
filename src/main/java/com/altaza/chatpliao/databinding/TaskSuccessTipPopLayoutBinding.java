/*
 * Exposes four views of task_success_tip_pop_layout through public final fields: ivclose,
 * tvcontent, tvtitle and tvtoidentity. The static inflate and bind methods pass this layout's id
 * and the default DataBindingComponent to ViewDataBinding, which returns the concrete binding cast
 * to this type.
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
 * Data-binding class of R.layout.task_success_tip_pop_layout. TaskSuccessTipPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class TaskSuccessTipPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView tvcontent;

  @NonNull
  public final TextView tvtitle;

  @NonNull
  public final TextView tvtoidentity;

  /**
   * Subclasses must pass the views in this parameter order, which is alphabetical by field name,
   * whatever slot order their own table uses.
   */
  protected TaskSuccessTipPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivclose, TextView tvcontent, TextView tvtitle, TextView tvtoidentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.tvcontent = tvcontent;
    this.tvtitle = tvtitle;
    this.tvtoidentity = tvtoidentity;
  }

  @NonNull
  public static TaskSuccessTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates task_success_tip_pop_layout. With attachToRoot false, root only supplies layout
    // parameters and the view stays unattached.
    return ViewDataBinding.<TaskSuccessTipPopLayoutBinding>inflateInternal(
        inflater, R.layout.task_success_tip_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskSuccessTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned view has no parent.
    return inflate(inflater, null, false);
  }

  public static TaskSuccessTipPopLayoutBinding bind(@NonNull View view) {
    // Expects a view inflated from task_success_tip_pop_layout; the result is cast to this type.
    return (TaskSuccessTipPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.task_success_tip_pop_layout);
  }
}
