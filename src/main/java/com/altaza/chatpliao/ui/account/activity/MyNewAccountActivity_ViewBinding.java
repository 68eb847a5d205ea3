/*
 * Wires MyNewAccountActivity to its layout. It assigns each bound field from the given root view
 * and routes five clickable views to target.onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as that root. Any required view missing from the layout
 * makes binding fail. unbind() clears the fields and listeners and may be called only once.
 */
package com.altaza.chatpliao.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class MyNewAccountActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind(); null afterwards, which is how a second unbind is detected.
   */
  private MyNewAccountActivity target;

  /**
   * These click views are held only so unbind() can detach their listeners later.
   */
  private View viewIvBack;

  private View viewIvDate;

  private View viewTvDetail;

  private View viewTvToPay;

  private View viewTvWithdraw;

  @UiThread
  public MyNewAccountActivity_ViewBinding(MyNewAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewAccountActivity_ViewBinding(final MyNewAccountActivity target, View source) {
    this.target = target;

    View view;
    target.rvDayList = Utils.findRequiredViewAsType(source, R.id.rv_day_list, "field 'rvDayList'", RecyclerView.class);
    target.clAuthorDetail = Utils.findRequiredViewAsType(source, R.id.cl_author_detail, "field 'clAuthorDetail'", ConstraintLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // tv_withdraw is both a bound field and a click target, so it is looked up once, cast for the
    // field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClick'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    viewTvWithdraw = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to target.onClick,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvIntAccount = Utils.findRequiredViewAsType(source, R.id.tv_int_account, "field 'mTvIntAccount'", TextView.class);
    target.tvDayNote = Utils.findRequiredViewAsType(source, R.id.tv_day_note, "field 'tvDayNote'", TextView.class);
    // The remaining click views have no fields; they are looked up only to attach listeners and
    // are saved for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date, "method 'onClick'");
    viewIvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onClick'");
    viewTvToPay = view;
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
    MyNewAccountActivity target = this.target;
    // Calling unbind() twice throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDayList = null;
    target.clAuthorDetail = null;
    target.tvDate = null;
    target.tv_withdraw = null;
    target.mTvTotalCount = null;
    target.mTvPayMoney = null;
    target.mTvIntAccount = null;
    target.tvDayNote = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDate.setOnClickListener(null);
    viewIvDate = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
    viewTvToPay.setOnClickListener(null);
    viewTvToPay = null;
  }
}
