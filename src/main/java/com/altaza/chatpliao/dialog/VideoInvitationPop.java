package com.altaza.chatpliao.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.VideoInvitationPopBean;

/**
 * 视频邀请 (IM command msg_call_invitation_tip): a host invites the user to a video call. The two
 * buttons report to the OnItemClickListener (MessageEvent calls the host on onSure).
 */
public class VideoInvitationPop extends InvitationTipPop {

    public VideoInvitationPop(@NonNull Context context, VideoInvitationPopBean bean) {
        super(context, bean == null ? "" : bean.title);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_invitation_pop_layout;
    }
}
