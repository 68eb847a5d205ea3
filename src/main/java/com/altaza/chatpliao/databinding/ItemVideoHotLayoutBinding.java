/*
 * Gives typed access to the item_video_hot_layout view tree. The inflate overloads create the
 * views and the binding together, and bind wraps views that already exist. Both paths use
 * DataBindingUtil's default binding component and return the concrete subclass for this layout.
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
 * Data-binding class of R.layout.item_video_hot_layout. ItemVideoHotLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemVideoHotLayoutBinding extends ViewDataBinding {
  /**
   * Subclasses pass the number of observable fields the binding watches.
   */
  protected ItemVideoHotLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVideoHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemVideoHotLayoutBinding>inflateInternal(
        inflater, R.layout.item_video_hot_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is responsible for placing the root view.
    return inflate(inflater, null, false);
  }

  public static ItemVideoHotLayoutBinding bind(@NonNull View view) {
    // Casting is valid only when the view was inflated from item_video_hot_layout.
    return (ItemVideoHotLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_video_hot_layout);
  }
}
