/*
 * Gives typed access to fragment_home_yhman_video_layout by inflating it or by binding a view
 * already inflated from it. The layout exposes no child views, so the binding carries only what
 * ViewDataBinding holds.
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
 * Data-binding class of R.layout.fragment_home_yhman_video_layout. FragmentHomeYhmanVideoLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class FragmentHomeYhmanVideoLayoutBinding extends ViewDataBinding {
  protected FragmentHomeYhmanVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHomeYhmanVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the layout through the default DataBindingComponent; with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentHomeYhmanVideoLayoutBinding>inflateInternal(
        inflater, R.layout.fragment_home_yhman_video_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls the three-argument form with no parent and attachToRoot false, so the returned root is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentHomeYhmanVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeYhmanVideoLayoutBinding bind(@NonNull View view) {
    return (FragmentHomeYhmanVideoLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_home_yhman_video_layout);
  }
}
