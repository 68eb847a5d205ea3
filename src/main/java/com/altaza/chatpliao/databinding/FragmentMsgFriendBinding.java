/*
 * Inflates fragment_msg_friend, or wraps a view already inflated from it, and returns the result
 * typed as this binding. The layout exposes no child views, so the binding adds nothing to what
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
 * Data-binding class of R.layout.fragment_msg_friend. FragmentMsgFriendBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class FragmentMsgFriendBinding extends ViewDataBinding {
  protected FragmentMsgFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMsgFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root only supplies layout parameters unless
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMsgFriendBinding>inflateInternal(
        inflater, R.layout.fragment_msg_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentMsgFriendBinding bind(@NonNull View view) {
    return (FragmentMsgFriendBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_msg_friend);
  }
}
