/*
 * Attaches the daily-task row holder to its six views and detaches it again. ButterKnife.bind in
 * the holder's constructor creates this class by name. The constructor finds each id in the
 * inflated row and stores it in a holder field, and unbind nulls those fields.
 */
package com.altaza.chatpliao.ui.redPack.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.CirImageView;

public class RedPackDailyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPackDailyAdapter.ViewHolder target;

  @UiThread
  public RedPackDailyAdapter$ViewHolder_ViewBinding(RedPackDailyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", CirImageView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTvProgressNote = Utils.findRequiredViewAsType(source, R.id.tv_progress_note, "field 'mTvProgressNote'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackDailyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvText = null;
    target.mTvReward = null;
    target.mProgress = null;
    target.mTvProgressNote = null;
    target.mTvStatus = null;
  }
}
