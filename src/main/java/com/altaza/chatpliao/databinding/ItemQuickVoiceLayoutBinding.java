/*
 * Inflates R.layout.item_quick_voice_layout, or binds a view already inflated from it, and returns
 * it as an ItemQuickVoiceLayoutBinding. Both inflate overloads pass the default
 * DataBindingComponent to inflateInternal.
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
 * Data-binding class of R.layout.item_quick_voice_layout. ItemQuickVoiceLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemQuickVoiceLayoutBinding extends ViewDataBinding {
  protected ItemQuickVoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemQuickVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemQuickVoiceLayoutBinding>inflateInternal(
        inflater, R.layout.item_quick_voice_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuickVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null and false mean the root is not attached and gets no parent layout params, so the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  public static ItemQuickVoiceLayoutBinding bind(@NonNull View view) {
    // The binding is found by this layout id, so the view must be this layout's root or the cast
    // can fail.
    return (ItemQuickVoiceLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_quick_voice_layout);
  }
}
