/*
 * Gives typed access to the out_yh_video_pop_layout tree through two SuperTextView fields,
 * stvcancle and stvok. The inflate overloads create the views and the binding together, and bind
 * wraps an existing view. Both use DataBindingUtil's default binding component, and the protected
 * constructor stores the two views it is given.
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
import com.coorchice.library.SuperTextView;

/**
 * Data-binding class of R.layout.out_yh_video_pop_layout. OutYhVideoPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class OutYhVideoPopLayoutBinding extends ViewDataBinding {
  /**
   * The stvcancle view, set once at construction and never reassigned.
   */
  @NonNull
  public final SuperTextView stvcancle;

  /**
   * The stvok view, the other SuperTextView in the layout.
   */
  @NonNull
  public final SuperTextView stvok;

  /**
   * The parameters are both SuperTextView, so a subclass must pass them in exactly this order;
   * swapping them would go unnoticed.
   */
  protected OutYhVideoPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView stvcancle, SuperTextView stvok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvcancle = stvcancle;
    this.stvok = stvok;
  }

  @NonNull
  public static OutYhVideoPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<OutYhVideoPopLayoutBinding>inflateInternal(
        inflater, R.layout.out_yh_video_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OutYhVideoPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  public static OutYhVideoPopLayoutBinding bind(@NonNull View view) {
    // The cast is valid only for a view inflated from out_yh_video_pop_layout.
    return (OutYhVideoPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.out_yh_video_pop_layout);
  }
}
