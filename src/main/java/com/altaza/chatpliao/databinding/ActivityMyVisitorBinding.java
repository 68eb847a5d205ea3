/*
 * Exposes the back button, title, refresh container and list of the activity_my_visitor layout as
 * typed final fields. inflate builds the view tree and its binding in one step, and bind wraps a
 * tree that already exists. In both cases ActivityMyVisitorBindingImpl supplies the four views to
 * the protected constructor, which stores each one once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data-binding class of R.layout.activity_my_visitor. ActivityMyVisitorBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ActivityMyVisitorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  protected ActivityMyVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SmartRefreshLayout refreshLayout, RecyclerView rvList, TextView tvTitle) {
    // The subclass passes 0, so this binding registers no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor receives the views in field order. The subclass supplies them from slots 1,
    // 3, 4 and 2.
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMyVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component. attachToRoot controls whether the view is added
    // to root.
    return ViewDataBinding.<ActivityMyVisitorBinding>inflateInternal(
        inflater, R.layout.activity_my_visitor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the returned root is not yet attached and has no XML layout params
    // applied.
    return inflate(inflater, null, false);
  }

  public static ActivityMyVisitorBinding bind(@NonNull View view) {
    // The cast is valid only for a view inflated from activity_my_visitor.
    return (ActivityMyVisitorBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_my_visitor);
  }
}
