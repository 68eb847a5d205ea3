/*
 * Exposes the four named views of fragment_msg_new, an ImageView, a LinearLayout, a MagicIndicator
 * and a ViewPager, as public final fields set once in the constructor. Callers get the binding by
 * inflating the layout or by wrapping a view already inflated from it, both through
 * ViewDataBinding with the default DataBindingComponent.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.altaza.chatpliao.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Data-binding class of R.layout.fragment_msg_new. FragmentMsgNewBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class FragmentMsgNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMsgMore;

  @NonNull
  public final LinearLayout llrview;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order here fixes the order of casts in FragmentMsgNewBindingImpl, which passes
   * bindings[3] first as ivMsgMore.
   */
  protected FragmentMsgNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMsgMore, LinearLayout llrview, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgMore = ivMsgMore;
    this.llrview = llrview;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the root view comes back
   * detached.
   */
  @NonNull
  public static FragmentMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMsgNewBinding>inflateInternal(
        inflater, R.layout.fragment_msg_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMsgNewBinding bind(@NonNull View view) {
    return (FragmentMsgNewBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_msg_new);
  }
}
