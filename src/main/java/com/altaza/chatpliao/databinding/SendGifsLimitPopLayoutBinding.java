/*
 * Keeps the ivclosepop image, the stvstartlimit SuperTextView and the tvdismss text of
 * send_gifs_limit_pop_layout as final fields next to the root. The inflate methods return a
 * binding for a new tree, and bind returns one for an existing tree. Each path uses the default
 * binding component.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;
import com.coorchice.library.SuperTextView;

/**
 * Data-binding class of R.layout.send_gifs_limit_pop_layout. SendGifsLimitPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class SendGifsLimitPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclosepop;

  @NonNull
  public final SuperTextView stvstartlimit;

  @NonNull
  public final TextView tvdismss;

  /**
   * The three views are taken by position in the order ivclosepop, stvstartlimit, tvdismss.
   */
  protected SendGifsLimitPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivclosepop, SuperTextView stvstartlimit, TextView tvdismss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclosepop = ivclosepop;
    this.stvstartlimit = stvstartlimit;
    this.tvdismss = tvdismss;
  }

  @NonNull
  public static SendGifsLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must be non-null; otherwise it only supplies layout
    // parameters.
    return ViewDataBinding.<SendGifsLimitPopLayoutBinding>inflateInternal(
        inflater, R.layout.send_gifs_limit_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendGifsLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent, so the caller adds it where it is needed.
    return inflate(inflater, null, false);
  }

  public static SendGifsLimitPopLayoutBinding bind(@NonNull View view) {
    // The view is expected to be the root of send_gifs_limit_pop_layout; the cast narrows the
    // plain ViewDataBinding result.
    return (SendGifsLimitPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.send_gifs_limit_pop_layout);
  }
}
