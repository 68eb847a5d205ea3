/*
 * Inflates or binds R.layout.pop_msg_more through the default DataBindingComponent and exposes the
 * four TextViews the layout registers by id as public final fields.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.pop_msg_more. PopMsgMoreBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class PopMsgMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvcancle;

  @NonNull
  public final TextView tvdelall;

  @NonNull
  public final TextView tvopennoti;

  @NonNull
  public final TextView tvreadall;

  /**
   * PopMsgMoreBindingImpl passes the views in this parameter order, which is alphabetical by field
   * name and not the slot order of its id map.
   */
  protected PopMsgMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvcancle, TextView tvdelall, TextView tvopennoti, TextView tvreadall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvcancle = tvcancle;
    this.tvdelall = tvdelall;
    this.tvopennoti = tvopennoti;
    this.tvreadall = tvreadall;
  }

  @NonNull
  public static PopMsgMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PopMsgMoreBinding>inflateInternal(
        inflater, R.layout.pop_msg_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopMsgMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root stays unattached and its layout
    // parameters are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  public static PopMsgMoreBinding bind(@NonNull View view) {
    return (PopMsgMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.pop_msg_more);
  }
}
