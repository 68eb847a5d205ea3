/*
 * Butter Knife binding that looks up the rv_num RecyclerView in the given layout and stores it in
 * rvNum, throwing if it is absent or of another type. unbind nulls the field and may run only
 * once; a repeat call throws IllegalStateException.
 */
package com.altaza.chatpliao.popwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class GiftNumPopwindow_ViewBinding implements Unbinder {
  private GiftNumPopwindow target;

  @UiThread
  public GiftNumPopwindow_ViewBinding(GiftNumPopwindow target, View source) {
    this.target = target;

    target.rvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'rvNum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftNumPopwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNum = null;
  }
}
