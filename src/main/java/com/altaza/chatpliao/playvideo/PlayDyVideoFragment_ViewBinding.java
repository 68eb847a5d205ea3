/*
 * Binds PlayDyVideoFragment's viewPager2 field to the view_pager2 view under the given root, and
 * fails if that view is missing or of another type. unbind clears the field and the target, so a
 * second call throws IllegalStateException.
 */
package com.altaza.chatpliao.playvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class PlayDyVideoFragment_ViewBinding implements Unbinder {
  private PlayDyVideoFragment target;

  @UiThread
  public PlayDyVideoFragment_ViewBinding(PlayDyVideoFragment target, View source) {
    this.target = target;

    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDyVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
  }
}
