/*
 * Gives typed entry points for R.layout.item_call_histories. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the default component, and bind(View) wraps an
 * already-inflated tree. There are no view fields, so only the root is reachable through this
 * type.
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
 * Data-binding class of R.layout.item_call_histories. ItemCallHistoriesBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemCallHistoriesBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 local fields, so nothing is observed.
   */
  protected ItemCallHistoriesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCallHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCallHistoriesBinding>inflateInternal(
        inflater, R.layout.item_call_histories, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCallHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false give a detached root.
    return inflate(inflater, null, false);
  }

  public static ItemCallHistoriesBinding bind(@NonNull View view) {
    return (ItemCallHistoriesBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_call_histories);
  }
}
