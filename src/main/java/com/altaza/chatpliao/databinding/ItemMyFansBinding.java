/*
 * Inflates R.layout.item_my_fans, or wraps a view already inflated from it, as an
 * ItemMyFansBinding. Both inflate overloads reach inflateInternal with the default
 * DataBindingComponent.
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
 * Data-binding class of R.layout.item_my_fans. ItemMyFansBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemMyFansBinding extends ViewDataBinding {
  protected ItemMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMyFansBinding>inflateInternal(
        inflater, R.layout.item_my_fans, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached with no parent layout params; the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  public static ItemMyFansBinding bind(@NonNull View view) {
    // Lookup uses this layout id, so the view must be this layout's root for the cast to hold.
    return (ItemMyFansBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_my_fans);
  }
}
