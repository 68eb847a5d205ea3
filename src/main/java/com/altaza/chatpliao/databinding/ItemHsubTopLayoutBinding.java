/*
 * Inflates R.layout.item_hsub_top_layout, or binds an existing view of it, into an
 * ItemHsubTopLayoutBinding that exposes the root as llmain. Both inflate overloads reach
 * inflateInternal with the default DataBindingComponent.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.item_hsub_top_layout. ItemHsubTopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemHsubTopLayoutBinding extends ViewDataBinding {
  /**
   * The item's root LinearLayout, taken by the subclass from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout llmain;

  protected ItemHsubTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llmain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llmain = llmain;
  }

  @NonNull
  public static ItemHsubTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHsubTopLayoutBinding>inflateInternal(
        inflater, R.layout.item_hsub_top_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHsubTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not attached and gets no parent layout params; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  public static ItemHsubTopLayoutBinding bind(@NonNull View view) {
    // Picks the binding by this layout id, so the view must be this layout's root for the cast to
    // succeed.
    return (ItemHsubTopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_hsub_top_layout);
  }
}
