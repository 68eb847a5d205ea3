/*
 * Gives typed access to the close image and error-tip text of the add_yh_video_pop_layout layout,
 * and offers static ways to inflate that layout or to wrap a view already inflated from it. All
 * three routes go through ViewDataBinding with the default binding component.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.add_yh_video_pop_layout. AddYhVideoPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class AddYhVideoPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView tverrortip;

  /**
   * Called only by the Impl subclass, which passes the views it found by id; _localFieldCount is
   * the number of observed fields.
   */
  protected AddYhVideoPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivclose, TextView tverrortip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.tverrortip = tverrortip;
  }

  @NonNull
  public static AddYhVideoPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // also added to it.
    return ViewDataBinding.<AddYhVideoPopLayoutBinding>inflateInternal(
        inflater, R.layout.add_yh_video_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddYhVideoPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddYhVideoPopLayoutBinding bind(@NonNull View view) {
    return (AddYhVideoPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.add_yh_video_pop_layout);
  }
}
