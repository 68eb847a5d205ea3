/*
 * Looks up GiftDialog's views in its window, assigns them to the dialog's fields, and sends taps
 * on five of them to GiftDialog.onClick through debouncing listeners. unbind undoes both steps.
 * Every lookup is required, so a layout missing any id fails at binding time with the description
 * string naming the field.
 */
package com.altaza.chatpliao.ui.gift.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class GiftDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and a second unbind then throws.
   */
  private GiftDialog target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the dialog's
   * fields have been cleared.
   */
  private View viewTitleGift;

  private View viewTitlePack;

  private View viewToPay;

  private View viewSend;

  private View viewNumChoice;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target) {
    // Uses the dialog window's decor view as the search root, so the window must exist when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the string names the field and method that are affected.
    view = Utils.findRequiredView(source, R.id.tv_title_gift, "field 'mTvTitleGift' and method 'onClick'");
    target.mTvTitleGift = Utils.castView(view, R.id.tv_title_gift, "field 'mTvTitleGift'", TextView.class);
    viewTitleGift = view;
    // Butterknife's debouncing listener drops rapid repeated clicks across bound views before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_pack, "field 'mTvTitlePack' and method 'onClick'");
    target.mTvTitlePack = Utils.castView(view, R.id.tv_title_pack, "field 'mTvTitlePack'", TextView.class);
    viewTitlePack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_pay, "field 'mLlToPay' and method 'onClick'");
    target.mLlToPay = Utils.castView(view, R.id.ll_to_pay, "field 'mLlToPay'", LinearLayout.class);
    viewToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager2.class);
    target.mTvNumNote = Utils.findRequiredViewAsType(source, R.id.tv_num_note, "field 'mTvNumNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_num_choice, "field 'mTvNumChoice' and method 'onClick'");
    target.mTvNumChoice = Utils.castView(view, R.id.tv_num_choice, "field 'mTvNumChoice'", TextView.class);
    viewNumChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
  }

  /**
   * Clears the dialog's fields first, then detaches and drops the stored click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleGift = null;
    target.mTvTitlePack = null;
    target.mTvCount = null;
    target.mLlToPay = null;
    target.mVpContent = null;
    target.mTvNumNote = null;
    target.mTvNumChoice = null;
    target.mTvSend = null;
    target.clBottom = null;

    viewTitleGift.setOnClickListener(null);
    viewTitleGift = null;
    viewTitlePack.setOnClickListener(null);
    viewTitlePack = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;
    viewNumChoice.setOnClickListener(null);
    viewNumChoice = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
