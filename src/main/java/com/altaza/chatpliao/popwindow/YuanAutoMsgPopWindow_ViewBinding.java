/*
 * Butter Knife binding that finds the rv_content RecyclerView in the given layout and stores it in
 * rvContent, throwing if the view is absent or not a RecyclerView. unbind sets the field back to
 * null and allows one call only; another throws IllegalStateException.
 */
package com.altaza.chatpliao.popwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class YuanAutoMsgPopWindow_ViewBinding implements Unbinder {
  private YuanAutoMsgPopWindow target;

  @UiThread
  public YuanAutoMsgPopWindow_ViewBinding(YuanAutoMsgPopWindow target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuanAutoMsgPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
