/*
 * Inflates R.layout.item_msg_friend, or binds a view already inflated from it, as an
 * ItemMsgFriendBinding. Both inflate overloads call inflateInternal with the default
 * DataBindingComponent.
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
 * Data-binding class of R.layout.item_msg_friend. ItemMsgFriendBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemMsgFriendBinding extends ViewDataBinding {
  protected ItemMsgFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMsgFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMsgFriendBinding>inflateInternal(
        inflater, R.layout.item_msg_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Null and false leave the root unattached and without parent layout params, so the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  public static ItemMsgFriendBinding bind(@NonNull View view) {
    // Lookup goes by this layout id, so the view must be this layout's root for the cast to hold.
    return (ItemMsgFriendBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_msg_friend);
  }
}
