/*
 * Gives typed access to every id-carrying view of the mypl_fragment_new_me tree through 30 public
 * final fields. There is a Banner, three ImageViews, fifteen LinearLayouts, two RecyclerViews and
 * nine TextViews. The inflate overloads build the tree and hand the found views to the protected
 * constructor, which stores each one. bind reaches the same constructor for a tree that already
 * exists. Every path uses DataBindingUtil's default binding component. Because the fields are
 * final and set only in the constructor, a caller reads them directly and never has to search the
 * tree.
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
import com.to.aboomy.pager2banner.Banner;

/**
 * Data-binding class of R.layout.mypl_fragment_new_me. MyplFragmentNewMeBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class MyplFragmentNewMeBinding extends ViewDataBinding {
  /**
   * The pager Banner view, assigned once and never null after construction.
   */
  @NonNull
  public final Banner banner;

  /**
   * ivHead, ivvip and ivvipbuttion are the three ImageView fields.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivvip;

  @NonNull
  public final ImageView ivvipbuttion;

  /**
   * The LinearLayout fields run from here through lltask and keep the layout's id naming:
   * ll_attention becomes llAttention, and lleditv stays lleditv.
   */
  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llGfriend;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llVisitor;

  @NonNull
  public final LinearLayout llWomanGuide;

  @NonNull
  public final LinearLayout llWomanGuideBigGift;

  @NonNull
  public final LinearLayout llauthcenter;

  @NonNull
  public final LinearLayout llbind;

  @NonNull
  public final LinearLayout lleditv;

  @NonNull
  public final LinearLayout llfacesetting;

  @NonNull
  public final LinearLayout llpaysetting;

  @NonNull
  public final LinearLayout llqsn;

  @NonNull
  public final LinearLayout lltask;

  /**
   * rvBottom and rvWomanGuide are the only RecyclerView fields; any adapter or layout manager has
   * to be set on them from outside this class.
   */
  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvWomanGuide;

  /**
   * TextView fields from here through tvrecharge, covering the counts, id, name and other text in
   * the layout.
   */
  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVisitorNum;

  @NonNull
  public final TextView tvaccount;

  @NonNull
  public final TextView tvdy;

  @NonNull
  public final TextView tvinivite;

  @NonNull
  public final TextView tvrecharge;

  /**
   * The parameters are grouped by type and then ordered alphabetically within each group, and each
   * field is assigned from the parameter of the same name. A subclass must pass the views in
   * exactly this order, because two views of the same type swapped by position would be stored in
   * each other's fields without any error.
   */
  protected MyplFragmentNewMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivHead, ImageView ivvip, ImageView ivvipbuttion,
      LinearLayout llAttention, LinearLayout llFans, LinearLayout llGfriend, LinearLayout llHelp,
      LinearLayout llSetting, LinearLayout llVisitor, LinearLayout llWomanGuide,
      LinearLayout llWomanGuideBigGift, LinearLayout llauthcenter, LinearLayout llbind,
      LinearLayout lleditv, LinearLayout llfacesetting, LinearLayout llpaysetting,
      LinearLayout llqsn, LinearLayout lltask, RecyclerView rvBottom, RecyclerView rvWomanGuide,
      TextView tvAttentionNum, TextView tvFansNum, TextView tvId, TextView tvName,
      TextView tvVisitorNum, TextView tvaccount, TextView tvdy, TextView tvinivite,
      TextView tvrecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivHead = ivHead;
    this.ivvip = ivvip;
    this.ivvipbuttion = ivvipbuttion;
    this.llAttention = llAttention;
    this.llFans = llFans;
    this.llGfriend = llGfriend;
    this.llHelp = llHelp;
    this.llSetting = llSetting;
    this.llVisitor = llVisitor;
    this.llWomanGuide = llWomanGuide;
    this.llWomanGuideBigGift = llWomanGuideBigGift;
    this.llauthcenter = llauthcenter;
    this.llbind = llbind;
    this.lleditv = lleditv;
    this.llfacesetting = llfacesetting;
    this.llpaysetting = llpaysetting;
    this.llqsn = llqsn;
    this.lltask = lltask;
    this.rvBottom = rvBottom;
    this.rvWomanGuide = rvWomanGuide;
    this.tvAttentionNum = tvAttentionNum;
    this.tvFansNum = tvFansNum;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvVisitorNum = tvVisitorNum;
    this.tvaccount = tvaccount;
    this.tvdy = tvdy;
    this.tvinivite = tvinivite;
    this.tvrecharge = tvrecharge;
  }

  @NonNull
  public static MyplFragmentNewMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MyplFragmentNewMeBinding>inflateInternal(
        inflater, R.layout.mypl_fragment_new_me, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyplFragmentNewMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root view, for example
    // when returning it from a fragment.
    return inflate(inflater, null, false);
  }

  public static MyplFragmentNewMeBinding bind(@NonNull View view) {
    // The cast only holds for a view inflated from mypl_fragment_new_me.
    return (MyplFragmentNewMeBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.mypl_fragment_new_me);
  }
}
