package com.altaza.chatpliao.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.VideoInvitationPayPopBean;

/**
 * 余额不足 (IM command msg_account_balance_isinsufficient_tip): the balance runs low. The two
 * buttons report to the OnItemClickListener (MessageEvent opens the recharge screen on onSure).
 */
public class VideoInvitationPayPop extends InvitationTipPop {

    public VideoInvitationPayPop(@NonNull Context context, VideoInvitationPayPopBean bean) {
        super(context, bean == null ? "" : bean.title);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_invitation_pay_pop_layout;
    }
}
