/*
 * Gives typed access to the item_ttcard_layout view tree. The two inflate overloads create the
 * views and the binding in one step, and bind attaches a binding to views that already exist. Both
 * paths pass DataBindingUtil's default binding component, and the object they return is the
 * concrete subclass built for this layout.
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
 * Data-binding class of R.layout.item_ttcard_layout. ItemTtcardLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ItemTtcardLayoutBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; _localFieldCount is how many observable fields the binding watches.
   */
  protected ItemTtcardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTtcardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTtcardLayoutBinding>inflateInternal(
        inflater, R.layout.item_ttcard_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTtcardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ItemTtcardLayoutBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from item_ttcard_layout.
    return (ItemTtcardLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_ttcard_layout);
  }
}
