/*
 * Exposes the stvcancle and stvok SuperTextViews and the tvpophint and tvtitle texts of
 * sys_comm_pop_layout as final fields beside the root. Inflating creates a tree and its binding
 * together, while bind wraps a tree that already exists. Both go through the default binding
 * component.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;
import com.coorchice.library.SuperTextView;

/**
 * Data-binding class of R.layout.sys_comm_pop_layout. SysCommPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class SysCommPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView stvcancle;

  @NonNull
  public final SuperTextView stvok;

  @NonNull
  public final TextView tvpophint;

  @NonNull
  public final TextView tvtitle;

  /**
   * Views are matched by position: stvcancle, stvok, tvpophint, then tvtitle, so a subclass must
   * keep this order.
   */
  protected SysCommPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView stvcancle, SuperTextView stvok, TextView tvpophint, TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvcancle = stvcancle;
    this.stvok = stvok;
    this.tvpophint = tvpophint;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static SysCommPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null and receives the new tree.
    return ViewDataBinding.<SysCommPopLayoutBinding>inflateInternal(
        inflater, R.layout.sys_comm_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SysCommPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is left detached, and its layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  public static SysCommPopLayoutBinding bind(@NonNull View view) {
    // The view is expected to be the root of sys_comm_pop_layout; the cast narrows the plain
    // ViewDataBinding returned by the inherited bind.
    return (SysCommPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.sys_comm_pop_layout);
  }
}
