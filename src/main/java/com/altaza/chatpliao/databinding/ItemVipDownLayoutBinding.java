/*
 * Gives typed access to the item_vip_down_layout view tree through five public view fields. The
 * fields are a button ImageView, a picture CirImageView, a LinearLayout, and title and subtitle
 * TextViews. The inflate overloads build the views and fill the fields through the protected
 * constructor, and bind does the same for a view that was already inflated. Every path uses
 * DataBindingUtil's default binding component.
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
import com.altaza.chatpliao.view.CirImageView;

/**
 * Data-binding class of R.layout.item_vip_down_layout. ItemVipDownLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemVipDownLayoutBinding extends ViewDataBinding {
  /**
   * The ivbuttion view, set once at construction and never reassigned.
   */
  @NonNull
  public final ImageView ivbuttion;

  /**
   * The ivpic view, of type CirImageView rather than a plain ImageView.
   */
  @NonNull
  public final CirImageView ivpic;

  /**
   * The lldrview LinearLayout from the layout.
   */
  @NonNull
  public final LinearLayout lldrview;

  /**
   * The tvsubtitle view; tvtitle below is the other TextView.
   */
  @NonNull
  public final TextView tvsubtitle;

  @NonNull
  public final TextView tvtitle;

  /**
   * Views arrive in alphabetical field order, so a subclass must pass them in exactly this
   * sequence.
   */
  protected ItemVipDownLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivbuttion, CirImageView ivpic, LinearLayout lldrview, TextView tvsubtitle,
      TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivbuttion = ivbuttion;
    this.ivpic = ivpic;
    this.lldrview = lldrview;
    this.tvsubtitle = tvsubtitle;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static ItemVipDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemVipDownLayoutBinding>inflateInternal(
        inflater, R.layout.item_vip_down_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static ItemVipDownLayoutBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from item_vip_down_layout.
    return (ItemVipDownLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_vip_down_layout);
  }
}
