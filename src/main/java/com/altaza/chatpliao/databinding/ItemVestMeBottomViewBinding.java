/*
 * Gives typed access to the item_vest_me_bottom_view tree through three public fields: an icon
 * ImageView, the LinearLayout root and a name TextView. The inflate overloads create the views and
 * fill these fields through the protected constructor. bind does the same for an already-inflated
 * view. All paths use DataBindingUtil's default binding component.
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

/**
 * Data-binding class of R.layout.item_vest_me_bottom_view. ItemVestMeBottomViewBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemVestMeBottomViewBinding extends ViewDataBinding {
  /**
   * The ivicon view, assigned once in the constructor and never null afterward.
   */
  @NonNull
  public final ImageView ivicon;

  /**
   * The layout's root view, the same object passed as _root.
   */
  @NonNull
  public final LinearLayout llbottomrview;

  /**
   * The tvname view, assigned once at construction.
   */
  @NonNull
  public final TextView tvname;

  /**
   * Subclasses pass the views they found in the tree, in the parameter order icon, root, name.
   */
  protected ItemVestMeBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivicon, LinearLayout llbottomrview, TextView tvname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivicon = ivicon;
    this.llbottomrview = llbottomrview;
    this.tvname = tvname;
  }

  @NonNull
  public static ItemVestMeBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemVestMeBottomViewBinding>inflateInternal(
        inflater, R.layout.item_vest_me_bottom_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVestMeBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the root view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ItemVestMeBottomViewBinding bind(@NonNull View view) {
    // The cast is valid only for a view inflated from item_vest_me_bottom_view.
    return (ItemVestMeBottomViewBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_vest_me_bottom_view);
  }
}
