/*
 * Binds the four views of the new-user task row holder. The constructor finds each id in the
 * inflated row and stores it in a holder field, and unbind clears them again. A repeated unbind
 * throws, because target is nulled the first time.
 */
package com.altaza.chatpliao.ui.redPack.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.CirImageView;

public class RedPackNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPackNewAdapter.ViewHolder target;

  @UiThread
  public RedPackNewAdapter$ViewHolder_ViewBinding(RedPackNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type does not match, and names the field
    // in the message.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", CirImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvRewardNote = Utils.findRequiredViewAsType(source, R.id.tv_reward_note, "field 'mTvRewardNote'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the null check above catches any later
    // call.
    this.target = null;

    target.mIvImg = null;
    target.mTvContent = null;
    target.mTvRewardNote = null;
    target.mTvStatus = null;
  }
}
