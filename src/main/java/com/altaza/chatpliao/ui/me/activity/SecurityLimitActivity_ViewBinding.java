/*
 * Routes clicks on the back icon and the stvstartlimit view to SecurityLimitActivity.onClick and
 * removes those listeners on unbind.
 */
package com.altaza.chatpliao.ui.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class SecurityLimitActivity_ViewBinding implements Unbinder {
  private SecurityLimitActivity target;

  /**
   * Views are kept only so unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewStartLimit;

  @UiThread
  public SecurityLimitActivity_ViewBinding(SecurityLimitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityLimitActivity_ViewBinding(final SecurityLimitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both views share target.onClick, which has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.stvstartlimit, "method 'onClick'");
    viewStartLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityLimitActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewStartLimit.setOnClickListener(null);
    viewStartLimit = null;
  }
}
