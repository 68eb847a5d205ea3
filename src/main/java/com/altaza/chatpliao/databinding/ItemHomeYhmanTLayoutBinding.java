/*
 * Inflates R.layout.item_home_yhman_t_layout, or wraps a view already inflated from it, and
 * returns the result typed as ItemHomeYhmanTLayoutBinding. Both inflate overloads end in
 * inflateInternal with the default DataBindingComponent.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.item_home_yhman_t_layout. ItemHomeYhmanTLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemHomeYhmanTLayoutBinding extends ViewDataBinding {
  protected ItemHomeYhmanTLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomeYhmanTLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHomeYhmanTLayoutBinding>inflateInternal(
        inflater, R.layout.item_home_yhman_t_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeYhmanTLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is not attached and gets no layout params from a
    // parent, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  public static ItemHomeYhmanTLayoutBinding bind(@NonNull View view) {
    // Looks the binding up by this layout id, so the view must be the root of this layout for the
    // cast to hold.
    return (ItemHomeYhmanTLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_home_yhman_t_layout);
  }
}
