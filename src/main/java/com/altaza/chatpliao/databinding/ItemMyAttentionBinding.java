/*
 * Inflates R.layout.item_my_attention, or binds an existing view of it, into an
 * ItemMyAttentionBinding that exposes its root as rlhtsrview. Both inflate overloads go through
 * inflateInternal with the default DataBindingComponent.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.item_my_attention. ItemMyAttentionBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemMyAttentionBinding extends ViewDataBinding {
  /**
   * The item's root RelativeLayout, taken by the subclass from slot 0 of its bindings array.
   */
  @NonNull
  public final RelativeLayout rlhtsrview;

  protected ItemMyAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlhtsrview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlhtsrview = rlhtsrview;
  }

  @NonNull
  public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMyAttentionBinding>inflateInternal(
        inflater, R.layout.item_my_attention, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root is not attached and gets no parent layout params; the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  public static ItemMyAttentionBinding bind(@NonNull View view) {
    // The layout id picks the binding, so the view must be this layout's root or the cast can
    // fail.
    return (ItemMyAttentionBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_my_attention);
  }
}
