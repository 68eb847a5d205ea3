/*
 * Exposes the img ImageView of item_dy_photo_layout, set once by the constructor, and creates
 * bindings for that layout through inflate or bind.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.item_dy_photo_layout. ItemDyPhotoLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemDyPhotoLayoutBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped array, the view with id R.id.img.
   */
  @NonNull
  public final ImageView img;

  /**
   * Subclasses hand over the ImageView they mapped, and the base class keeps the observable field
   * count.
   */
  protected ItemDyPhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ItemDyPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component set globally there reaches this
    // layout as well.
    return ViewDataBinding.<ItemDyPhotoLayoutBinding>inflateInternal(
        inflater, R.layout.item_dy_photo_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDyPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDyPhotoLayoutBinding bind(@NonNull View view) {
    return (ItemDyPhotoLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_dy_photo_layout);
  }
}
