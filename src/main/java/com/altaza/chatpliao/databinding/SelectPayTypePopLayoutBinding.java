/*
 * Holds the rlsmediapicture, rlsmediavideo and rlsmediavoice containers of
 * select_pay_type_pop_layout as final fields beside the root. The inflate methods produce a new
 * tree along with its binding, while bind wraps an existing tree. All of them use the default
 * binding component.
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
 * Data-binding class of R.layout.select_pay_type_pop_layout. SelectPayTypePopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class SelectPayTypePopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlsmediapicture;

  @NonNull
  public final RelativeLayout rlsmediavideo;

  @NonNull
  public final RelativeLayout rlsmediavoice;

  /**
   * The three RelativeLayouts are taken by position as rlsmediapicture, rlsmediavideo,
   * rlsmediavoice.
   */
  protected SelectPayTypePopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlsmediapicture, RelativeLayout rlsmediavideo, RelativeLayout rlsmediavoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlsmediapicture = rlsmediapicture;
    this.rlsmediavideo = rlsmediavideo;
    this.rlsmediavoice = rlsmediavoice;
  }

  @NonNull
  public static SelectPayTypePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must be non-null; if it is false, root only provides layout
    // parameters.
    return ViewDataBinding.<SelectPayTypePopLayoutBinding>inflateInternal(
        inflater, R.layout.select_pay_type_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectPayTypePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to any parent, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  public static SelectPayTypePopLayoutBinding bind(@NonNull View view) {
    // The view is expected to be the root of select_pay_type_pop_layout; the cast narrows the
    // plain ViewDataBinding result.
    return (SelectPayTypePopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.select_pay_type_pop_layout);
  }
}
