/*
 * Butter Knife binding that assigns the tv_note TextView of the given layout to mTvNote, throwing
 * through findRequiredViewAsType if it is missing or mistyped. unbind clears that field and can be
 * called just once before throwing IllegalStateException.
 */
package com.altaza.chatpliao.popwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class GuideManCallPopWindow_ViewBinding implements Unbinder {
  private GuideManCallPopWindow target;

  @UiThread
  public GuideManCallPopWindow_ViewBinding(GuideManCallPopWindow target, View source) {
    this.target = target;

    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideManCallPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNote = null;
  }
}
