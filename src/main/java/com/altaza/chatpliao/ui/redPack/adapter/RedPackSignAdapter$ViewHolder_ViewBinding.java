/*
 * Connects the sign-in tile holder to its eight views: the day number, gift icon, two check
 * images, gift name and count texts, the unsigned panel and the root layout. The constructor finds
 * each id in the inflated tile and stores it in the holder, and unbind nulls every field. A second
 * unbind throws, because target is cleared the first time.
 */
package com.altaza.chatpliao.ui.redPack.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class RedPackSignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPackSignAdapter.ViewHolder target;

  @UiThread
  public RedPackSignAdapter$ViewHolder_ViewBinding(RedPackSignAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, and the quoted
    // field name identifies which one.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    target.mIvCheckBottom = Utils.findRequiredViewAsType(source, R.id.iv_check_bottom, "field 'mIvCheckBottom'", ImageView.class);
    target.mIvCheckTop = Utils.findRequiredViewAsType(source, R.id.iv_check_top, "field 'mIvCheckTop'", ImageView.class);
    target.mTvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mTvGiftName'", TextView.class);
    target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
    target.mLlNoCheck = Utils.findRequiredViewAsType(source, R.id.ll_no_check, "field 'mLlNoCheck'", LinearLayout.class);
    // The adapter replaces the layout params of this root view on every bind to set the tile
    // width.
    target.mClMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'mClMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackSignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that the check above rejects any further unbind.
    this.target = null;

    target.mTvNum = null;
    target.mIvGift = null;
    target.mIvCheckBottom = null;
    target.mIvCheckTop = null;
    target.mTvGiftName = null;
    target.mTvGiftNum = null;
    target.mLlNoCheck = null;
    target.mClMain = null;
  }
}
