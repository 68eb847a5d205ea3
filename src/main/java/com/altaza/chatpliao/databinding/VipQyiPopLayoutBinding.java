/*
 * Abstract binding for R.layout.vip_qyi_pop_layout that exposes its close icon and two text views
 * as public final fields, set once by the constructor. Both inflate overloads go through
 * inflateInternal with the default binding component. bind wraps a view already inflated from this
 * layout.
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
 * Data-binding class of R.layout.vip_qyi_pop_layout. VipQyiPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class VipQyiPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclosepop;

  @NonNull
  public final TextView tvsubtitle;

  @NonNull
  public final TextView tvtitle;

  protected VipQyiPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivclosepop, TextView tvsubtitle, TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclosepop = ivclosepop;
    this.tvsubtitle = tvsubtitle;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static VipQyiPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VipQyiPopLayoutBinding>inflateInternal(
        inflater, R.layout.vip_qyi_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipQyiPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type, so the view should come from
   * vip_qyi_pop_layout.
   */
  public static VipQyiPopLayoutBinding bind(@NonNull View view) {
    return (VipQyiPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.vip_qyi_pop_layout);
  }
}
