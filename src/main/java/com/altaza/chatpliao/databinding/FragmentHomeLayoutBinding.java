/*
 * Exposes the eleven named views of fragment_home_layout as public final fields, among them a
 * MagicIndicator, a ViewPager, several ImageViews and two TextViews. The static inflate and bind
 * methods reach ViewDataBinding with the default DataBindingComponent, and
 * FragmentHomeLayoutBindingImpl supplies each view to the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.altaza.chatpliao.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Data-binding class of R.layout.fragment_home_layout. FragmentHomeLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class FragmentHomeLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it refers to the same view for the
   * whole life of the binding.
   */
  @NonNull
  public final ConstraintLayout clMtNote;

  @NonNull
  public final ImageView ivClassify;

  @NonNull
  public final ImageView ivMtHead;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivtopbgyh;

  @NonNull
  public final LinearLayout llrview;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvMtNickName;

  @NonNull
  public final TextView tvMtTotal;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive in the order of this parameter list, not in the order of their slots in the
   * bindings array, so a change here must be matched by the argument order in
   * FragmentHomeLayoutBindingImpl.
   */
  protected FragmentHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMtNote, ImageView ivClassify, ImageView ivMtHead, ImageView ivSearch,
      ImageView ivSort, ImageView ivtopbgyh, LinearLayout llrview, MagicIndicator magicIndicator,
      TextView tvMtNickName, TextView tvMtTotal, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMtNote = clMtNote;
    this.ivClassify = ivClassify;
    this.ivMtHead = ivMtHead;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.ivtopbgyh = ivtopbgyh;
    this.llrview = llrview;
    this.magicIndicator = magicIndicator;
    this.tvMtNickName = tvMtNickName;
    this.tvMtTotal = tvMtTotal;
    this.viewPager = viewPager;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the returned root view is
   * left detached.
   */
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeLayoutBinding>inflateInternal(
        inflater, R.layout.fragment_home_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from fragment_home_layout; the cast narrows the ViewDataBinding
   * that the inherited bind returns.
   */
  public static FragmentHomeLayoutBinding bind(@NonNull View view) {
    return (FragmentHomeLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_home_layout);
  }
}
