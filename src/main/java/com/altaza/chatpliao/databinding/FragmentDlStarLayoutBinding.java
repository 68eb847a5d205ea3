/*
 * Binds fragment_dl_star_layout and exposes a SmartRefreshLayout and a RecyclerView. The static
 * factories inflate the layout or wrap an existing root. They hand the layout id to
 * ViewDataBinding so the default binding component can build the subclass that fills these two
 * fields.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data-binding class of R.layout.fragment_dl_star_layout. FragmentDlStarLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class FragmentDlStarLayoutBinding extends ViewDataBinding {
  /**
   * Both fields are final and assigned only in the constructor, so they keep pointing at the same
   * views for the life of the binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvcommunitymhp;

  protected FragmentDlStarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvcommunitymhp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvcommunitymhp = rvcommunitymhp;
  }

  @NonNull
  public static FragmentDlStarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout parameters for the
    // inflated root view.
    return ViewDataBinding.<FragmentDlStarLayoutBinding>inflateInternal(
        inflater, R.layout.fragment_dl_star_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDlStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDlStarLayoutBinding bind(@NonNull View view) {
    return (FragmentDlStarLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_dl_star_layout);
  }
}
