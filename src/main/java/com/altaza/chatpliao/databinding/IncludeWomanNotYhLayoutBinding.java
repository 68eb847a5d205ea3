/*
 * Provides the static factory for R.layout.include_woman_not_yh_layout bindings. The two inflate
 * overloads share ViewDataBinding.inflateInternal with the default component, and bind(View)
 * attaches to a tree already inflated from this layout. No view fields are declared, so callers
 * reach only the root, and the subclass does the mapping.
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
 * Data-binding class of R.layout.include_woman_not_yh_layout. IncludeWomanNotYhLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class IncludeWomanNotYhLayoutBinding extends ViewDataBinding {
  /**
   * Receives 0 local fields from the subclass, so nothing is observed.
   */
  protected IncludeWomanNotYhLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeWomanNotYhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeWomanNotYhLayoutBinding>inflateInternal(
        inflater, R.layout.include_woman_not_yh_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeWomanNotYhLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  public static IncludeWomanNotYhLayoutBinding bind(@NonNull View view) {
    return (IncludeWomanNotYhLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.include_woman_not_yh_layout);
  }
}
