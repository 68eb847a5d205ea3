/*
 * Exposes seventeen views of vest_item_dynamic as public final fields. They include the
 * SmallGSYVideoPlayer, the RecyclerView, an ExpandableTextView, a RoundTextView, image and text
 * views and two LinearLayouts, one of which, llhtsrview, is the root itself. The static inflate
 * and bind methods pass this layout id and the default DataBindingComponent to ViewDataBinding and
 * return the binding cast to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.ExpandableTextView;
import com.altaza.chatpliao.view.RoundTextView;
import com.altaza.chatpliao.view.SmallGSYVideoPlayer;

/**
 * Data-binding class of R.layout.vest_item_dynamic. VestItemDynamicBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class VestItemDynamicBinding extends ViewDataBinding {
  @NonNull
  public final SmallGSYVideoPlayer gsyplayer;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLiao;

  @NonNull
  public final ImageView ivdyzrrz;

  @NonNull
  public final ImageView ivvip;

  @NonNull
  public final ImageView ivzan;

  @NonNull
  public final LinearLayout llclick;

  /**
   * The concrete binding passes slot 0, the root view, into this field, so it is the whole item
   * rather than a child.
   */
  @NonNull
  public final LinearLayout llhtsrview;

  /**
   * Exposed directly so that callers can set its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvpiclist;

  @NonNull
  public final RoundTextView tvAttention;

  @NonNull
  public final TextView tvCommentOne;

  @NonNull
  public final TextView tvCommentTwo;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  /**
   * The parameters are in field-name order, and a subclass must match this order exactly. Several
   * neighbouring parameters share a type, such as five ImageViews, so a swap compiles and only
   * shows up as the wrong view in a field.
   */
  protected VestItemDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmallGSYVideoPlayer gsyplayer, ImageView ivHead, ImageView ivLiao, ImageView ivdyzrrz,
      ImageView ivvip, ImageView ivzan, LinearLayout llclick, LinearLayout llhtsrview,
      RecyclerView rvpiclist, RoundTextView tvAttention, TextView tvCommentOne,
      TextView tvCommentTwo, ExpandableTextView tvContent, TextView tvName, TextView tvPinglun,
      TextView tvTime, TextView tvZan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gsyplayer = gsyplayer;
    this.ivHead = ivHead;
    this.ivLiao = ivLiao;
    this.ivdyzrrz = ivdyzrrz;
    this.ivvip = ivvip;
    this.ivzan = ivzan;
    this.llclick = llclick;
    this.llhtsrview = llhtsrview;
    this.rvpiclist = rvpiclist;
    this.tvAttention = tvAttention;
    this.tvCommentOne = tvCommentOne;
    this.tvCommentTwo = tvCommentTwo;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPinglun = tvPinglun;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
  }

  @NonNull
  public static VestItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates vest_item_dynamic under root. With attachToRoot false, root only contributes layout
    // parameters, which suits list items whose parent adds them itself.
    return ViewDataBinding.<VestItemDynamicBinding>inflateInternal(
        inflater, R.layout.vest_item_dynamic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VestItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent, built with null root and false.
    return inflate(inflater, null, false);
  }

  public static VestItemDynamicBinding bind(@NonNull View view) {
    // Expects a view inflated from vest_item_dynamic; the result is cast to this type.
    return (VestItemDynamicBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.vest_item_dynamic);
  }
}
