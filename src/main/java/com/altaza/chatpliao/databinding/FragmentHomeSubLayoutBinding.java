/*
 * Exposes the three named views of fragment_home_sub_layout, a SmartRefreshLayout, a RecyclerView
 * and an ImageView, as public final fields. The binding is created either by inflating the layout
 * or by wrapping a view already inflated from it, both through ViewDataBinding with the default
 * DataBindingComponent.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data-binding class of R.layout.fragment_home_sub_layout. FragmentHomeSubLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class FragmentHomeSubLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivgift;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvcommunitymhp;

  /**
   * Parameters after _localFieldCount must stay in the same order as the casts in
   * FragmentHomeSubLayoutBindingImpl, which passes ivgift first.
   */
  protected FragmentHomeSubLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivgift, SmartRefreshLayout refreshLayout, RecyclerView rvcommunitymhp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivgift = ivgift;
    this.refreshLayout = refreshLayout;
    this.rvcommunitymhp = rvcommunitymhp;
  }

  @NonNull
  public static FragmentHomeSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeSubLayoutBinding>inflateInternal(
        inflater, R.layout.fragment_home_sub_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container and is
   * not attached.
   */
  @NonNull
  public static FragmentHomeSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeSubLayoutBinding bind(@NonNull View view) {
    return (FragmentHomeSubLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_home_sub_layout);
  }
}
