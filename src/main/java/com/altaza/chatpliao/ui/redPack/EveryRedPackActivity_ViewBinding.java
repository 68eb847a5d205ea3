/*
 * Binds EveryRedPackActivity's annotated fields and click handler to views in its layout, then
 * undoes both in unbind. Views are found by id under a root view, and the required lookups throw
 * if a view is missing or has the wrong type. The sign button, back icon and title get debounced
 * listeners that all forward to the activity's onClick. unbind must run at most once.
 */
package com.altaza.chatpliao.ui.redPack;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class EveryRedPackActivity_ViewBinding implements Unbinder {
  private EveryRedPackActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View viewBack;

  private View viewTitle;

  private View viewSignTitle;

  @UiThread
  public EveryRedPackActivity_ViewBinding(EveryRedPackActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryRedPackActivity_ViewBinding(final EveryRedPackActivity target, View source) {
    this.target = target;

    View view;
    target.mRvSign = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvSign'", RecyclerView.class);
    target.mRvDaily = Utils.findRequiredViewAsType(source, R.id.rv_old_reward, "field 'mRvDaily'", RecyclerView.class);
    target.mRvNewReward = Utils.findRequiredViewAsType(source, R.id.rv_new_reward, "field 'mRvNewReward'", RecyclerView.class);
    // tv_sign_title is both a bound field and a click target, so it is looked up once, cast for
    // the field, and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_title, "field 'tvSignTitle' and method 'onClick'");
    target.tvSignTitle = Utils.castView(view, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    viewSignTitle = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts runs on the main
    // thread, which filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flSign = Utils.findRequiredViewAsType(source, R.id.fl_sign, "field 'flSign'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is cleared before any views are touched, so a second call throws IllegalStateException.
   * After that the bound fields are nulled and the three listeners are removed, so neither the
   * activity nor these listeners stay reachable through the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    EveryRedPackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSign = null;
    target.mRvDaily = null;
    target.mRvNewReward = null;
    target.tvSignTitle = null;
    target.flSign = null;

    viewSignTitle.setOnClickListener(null);
    viewSignTitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
