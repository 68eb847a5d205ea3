/*
 * Wraps video_invitation_pop_layout without view fields, so only the root held by the base class
 * is reachable. The inflate overloads and bind forward this layout id and the default
 * DataBindingComponent to ViewDataBinding and cast the returned binding to this type.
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
 * Data-binding class of R.layout.video_invitation_pop_layout. VideoInvitationPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class VideoInvitationPopLayoutBinding extends ViewDataBinding {
  /**
   * Takes no views; the base class keeps the root.
   */
  protected VideoInvitationPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VideoInvitationPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates video_invitation_pop_layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<VideoInvitationPopLayoutBinding>inflateInternal(
        inflater, R.layout.video_invitation_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoInvitationPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, with null root and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static VideoInvitationPopLayoutBinding bind(@NonNull View view) {
    // The view must be inflated from video_invitation_pop_layout for the cast to hold.
    return (VideoInvitationPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.video_invitation_pop_layout);
  }
}
