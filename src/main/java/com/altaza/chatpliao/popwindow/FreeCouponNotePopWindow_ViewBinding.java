/*
 * Butter Knife binding that fills mTvNote from the tv_note view in the given layout, throwing
 * through findRequiredViewAsType if that view is missing or the wrong type. unbind clears the
 * field and works once; a second call throws IllegalStateException.
 */
package com.altaza.chatpliao.popwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class FreeCouponNotePopWindow_ViewBinding implements Unbinder {
  private FreeCouponNotePopWindow target;

  @UiThread
  public FreeCouponNotePopWindow_ViewBinding(FreeCouponNotePopWindow target, View source) {
    this.target = target;

    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCouponNotePopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNote = null;
  }
}
