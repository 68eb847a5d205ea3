/*
 * Connects a DiscountAnimAdapter.ViewHolder to the views in its inflated item layout. The
 * constructor looks up each view by id, casts it, and stores it in the holder's field. unbind()
 * later clears those fields so the holder stops pointing at the views.
 */
package com.altaza.chatpliao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class DiscountAnimAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountAnimAdapter.ViewHolder target;

  @UiThread
  public DiscountAnimAdapter$ViewHolder_ViewBinding(DiscountAnimAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type. The quoted
    // field name is used only in that error message.
    target.mIvNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'mIvNormal'", ImageView.class);
    target.mTvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_discount_value, "field 'mTvDiscountValue'", TextView.class);
    target.mLlSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'mLlSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAnimAdapter.ViewHolder target = this.target;
    // unbind may run only once, because target is nulled on the first call; a second call ends
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNormal = null;
    target.mTvDiscountValue = null;
    target.mLlSuccess = null;
  }
}
