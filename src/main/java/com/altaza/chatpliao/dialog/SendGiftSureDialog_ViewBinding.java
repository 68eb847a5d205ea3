/*
 * Looks up SendGiftSureDialog's views in its window, assigns them to the dialog's fields, and sends
 * taps on the close icon and the two buttons to SendGiftSureDialog.onClick through debouncing
 * listeners. unbind undoes both steps.
 */
package com.altaza.chatpliao.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class SendGiftSureDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it, and that is how a second unbind is
   * detected.
   */
  private SendGiftSureDialog target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewDel;

  private View viewCancel;

  private View viewSure;

  @UiThread
  public SendGiftSureDialog_ViewBinding(SendGiftSureDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGiftSureDialog_ViewBinding(final SendGiftSureDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewDel = view;
    // DebouncingOnClickListener ignores further taps until the main thread runs its reset, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views go to the same onClick, which has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGiftSureDialog target = this.target;
    // Calling unbind twice throws here, not later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the dialog's views be collected.
    target.ivGift = null;
    target.tvCoin = null;
    target.tvGiftName = null;
    target.tvContent = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the old target.
    viewDel.setOnClickListener(null);
    viewDel = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
