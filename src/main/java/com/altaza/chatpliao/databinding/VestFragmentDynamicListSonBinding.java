/*
 * Gives typed access to vest_fragment_dynamic_list_son, which has no view fields, only the root
 * held by the base class. The static inflate overloads and bind pass this layout id and the
 * default DataBindingComponent to ViewDataBinding and return the binding cast to this type.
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
 * Data-binding class of R.layout.vest_fragment_dynamic_list_son. VestFragmentDynamicListSonBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class VestFragmentDynamicListSonBinding extends ViewDataBinding {
  /**
   * No views are passed, only the component, root and observed-field count.
   */
  protected VestFragmentDynamicListSonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VestFragmentDynamicListSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only applies root's layout parameters.
    return ViewDataBinding.<VestFragmentDynamicListSonBinding>inflateInternal(
        inflater, R.layout.vest_fragment_dynamic_list_son, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VestFragmentDynamicListSonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: null root and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static VestFragmentDynamicListSonBinding bind(@NonNull View view) {
    // The view must come from vest_fragment_dynamic_list_son for the cast to match.
    return (VestFragmentDynamicListSonBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.vest_fragment_dynamic_list_son);
  }
}
