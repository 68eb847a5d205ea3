/*
 * Gives typed access to fragment_msg_call by inflating it or by binding a view already inflated
 * from it, both through ViewDataBinding and the default DataBindingComponent. The layout exposes
 * no views besides its root.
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
 * Data-binding class of R.layout.fragment_msg_call. FragmentMsgCallBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class FragmentMsgCallBinding extends ViewDataBinding {
  protected FragmentMsgCallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMsgCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters and the returned view is left
    // unattached.
    return ViewDataBinding.<FragmentMsgCallBinding>inflateInternal(
        inflater, R.layout.fragment_msg_call, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMsgCallBinding bind(@NonNull View view) {
    // The cast narrows the ViewDataBinding that the inherited bind returns.
    return (FragmentMsgCallBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_msg_call);
  }
}
