/*
 * Gives typed entry points for R.layout.include_chat_title_layout with no view fields, so callers
 * reach the layout only through the root. inflate goes through ViewDataBinding.inflateInternal
 * with the default component. bind(View) wraps a tree already inflated from this layout, and the
 * subclass handles the mapping.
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
 * Data-binding class of R.layout.include_chat_title_layout. IncludeChatTitleLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class IncludeChatTitleLayoutBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, so no observable fields are tracked.
   */
  protected IncludeChatTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeChatTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeChatTitleLayoutBinding>inflateInternal(
        inflater, R.layout.include_chat_title_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeChatTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand inflates with no parent and does not attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  public static IncludeChatTitleLayoutBinding bind(@NonNull View view) {
    return (IncludeChatTitleLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.include_chat_title_layout);
  }
}
