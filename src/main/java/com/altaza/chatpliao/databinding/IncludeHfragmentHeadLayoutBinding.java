/*
 * Gives typed access to R.layout.include_hfragment_head_layout and exposes its pager2banner Banner
 * and its RecyclerView rvheadv as final public fields. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with the default binding component, and bind(View) wraps a tree
 * already inflated from this layout. The subclass supplies both views from its mapped array in the
 * constructor.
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
import com.to.aboomy.pager2banner.Banner;

/**
 * Data-binding class of R.layout.include_hfragment_head_layout. IncludeHfragmentHeadLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class IncludeHfragmentHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvheadv;

  /**
   * banner and rvheadv are stored as given, in that order, which matches slots 1 and 2 in the
   * subclass.
   */
  protected IncludeHfragmentHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView rvheadv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.rvheadv = rvheadv;
  }

  @NonNull
  public static IncludeHfragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeHfragmentHeadLayoutBinding>inflateInternal(
        inflater, R.layout.include_hfragment_head_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeHfragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false return a detached root.
    return inflate(inflater, null, false);
  }

  public static IncludeHfragmentHeadLayoutBinding bind(@NonNull View view) {
    return (IncludeHfragmentHeadLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.include_hfragment_head_layout);
  }
}
