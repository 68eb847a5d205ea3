/*
 * Connects IdentifyWechatActivity to its layout by looking up the annotated views by id and
 * storing them in the activity's fields. Clicks on the image, submit and back views are routed to
 * the activity's onClick through DebouncingOnClickListener. unbind reverses all of this and may
 * run only once.
 */
package com.altaza.chatpliao.ui.identity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class IdentifyWechatActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; null marks the bindings as cleared.
   */
  private IdentifyWechatActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners; iv_back has no field in the
   * activity, so ivBackView is its only reference.
   */
  private View ivWechatView;
  private View tvSubmitView;
  private View ivBackView;

  @UiThread
  public IdentifyWechatActivity_ViewBinding(IdentifyWechatActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyWechatActivity_ViewBinding(final IdentifyWechatActivity target, View source) {
    this.target = target;

    target.mEdWechat = Utils.findRequiredViewAsType(source, R.id.ed_wechat, "field 'mEdWechat'", EditText.class);
    View view;
    // findRequiredView fails with the given description if the id is missing, and castView then
    // checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onClick'");
    target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    IdentifyWechatActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdWechat = null;
    target.mIvWechat = null;
    target.mTvSubmit = null;

    // The listeners are removed so the views no longer hold the activity after unbinding.
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
