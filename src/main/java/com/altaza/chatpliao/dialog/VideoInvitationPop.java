package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.VideoInvitationPopBean;

/**
 * 视频邀请 (IM command msg_call_invitation_tip): a host invites the user to a video call. The two
 * buttons report to the OnItemClickListener (MessageEvent calls the host on onSure).
 */
public class VideoInvitationPop extends CenterPopupView {

    private final VideoInvitationPopBean bean;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onCancel();

        void onSure();
    }

    public VideoInvitationPop(@NonNull Context context, VideoInvitationPopBean bean) {
        super(context);
        this.bean = bean;
    }

    public void setOnItemClickLis(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_invitation_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_invitation_title)).setText(bean == null ? "" : bean.title);
        findViewById(R.id.tv_invitation_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            } else {
                dismiss();
            }
        });
        findViewById(R.id.tv_invitation_sure).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSure();
            } else {
                dismiss();
            }
        });
    }
}
