/*
 * Wraps vest_fragment_dynamic_parent, which exposes no view fields, so only the root held by the
 * base class is reachable. The inflate overloads and bind forward this layout id and the default
 * DataBindingComponent to ViewDataBinding and return the result cast to this type.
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
 * Data-binding class of R.layout.vest_fragment_dynamic_parent. VestFragmentDynamicParentBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class VestFragmentDynamicParentBinding extends ViewDataBinding {
  /**
   * Takes no views, only the component, root and observed-field count.
   */
  protected VestFragmentDynamicParentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VestFragmentDynamicParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates vest_fragment_dynamic_parent; attachToRoot decides whether the view is added to
    // root.
    return ViewDataBinding.<VestFragmentDynamicParentBinding>inflateInternal(
        inflater, R.layout.vest_fragment_dynamic_parent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VestFragmentDynamicParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static VestFragmentDynamicParentBinding bind(@NonNull View view) {
    // Casts the binding found for a view inflated from vest_fragment_dynamic_parent.
    return (VestFragmentDynamicParentBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.vest_fragment_dynamic_parent);
  }
}
