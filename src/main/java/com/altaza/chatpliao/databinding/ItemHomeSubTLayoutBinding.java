/*
 * Holds fourteen views of item_home_sub_t_layout as final fields: four ImageViews, three
 * LinearLayouts, one SuperTextView and six TextViews. The constructor assigns each of them once,
 * and inflate or bind create the binding that fills them. In ItemHomeSubTLayoutBindingImpl the
 * llhtsrview field receives the root view itself rather than a child.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;
import com.coorchice.library.SuperTextView;

/**
 * Data-binding class of R.layout.item_home_sub_t_layout. ItemHomeSubTLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemHomeSubTLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivplaystates;

  @NonNull
  public final ImageView ivvip;

  @NonNull
  public final LinearLayout llChat;

  /**
   * Set from slot 0 of the mapped array, which is the layout's root, so this is the same view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llhtsrview;

  @NonNull
  public final LinearLayout llvoiceview;

  /**
   * Typed as com.coorchice.library.SuperTextView rather than a plain TextView, matching the cast
   * in ItemHomeSubTLayoutBindingImpl.
   */
  @NonNull
  public final SuperTextView stvonline;

  @NonNull
  public final TextView tvChatAccost;

  @NonNull
  public final TextView tvChatMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvduration;

  /**
   * Arguments are matched by position and grouped by view type, so a subclass that swaps two views
   * of the same type still compiles but fills the wrong fields.
   */
  protected ItemHomeSubTLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, ImageView ivRealName, ImageView ivplaystates, ImageView ivvip,
      LinearLayout llChat, LinearLayout llhtsrview, LinearLayout llvoiceview,
      SuperTextView stvonline, TextView tvChatAccost, TextView tvChatMsg, TextView tvName,
      TextView tvSign, TextView tvTags, TextView tvduration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivRealName = ivRealName;
    this.ivplaystates = ivplaystates;
    this.ivvip = ivvip;
    this.llChat = llChat;
    this.llhtsrview = llhtsrview;
    this.llvoiceview = llvoiceview;
    this.stvonline = stvonline;
    this.tvChatAccost = tvChatAccost;
    this.tvChatMsg = tvChatMsg;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvTags = tvTags;
    this.tvduration = tvduration;
  }

  @NonNull
  public static ItemHomeSubTLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return ViewDataBinding.<ItemHomeSubTLayoutBinding>inflateInternal(
        inflater, R.layout.item_home_sub_t_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeSubTLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, and with no parent the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static ItemHomeSubTLayoutBinding bind(@NonNull View view) {
    return (ItemHomeSubTLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_home_sub_t_layout);
  }
}
