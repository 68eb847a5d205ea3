package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.VideoInvitationPayPopBean;

/**
 * 余额不足 (IM command msg_account_balance_isinsufficient_tip): the balance runs low. The two
 * buttons report to the OnItemClickListener (MessageEvent opens the recharge screen on onSure).
 */
public class VideoInvitationPayPop extends CenterPopupView {

    private final VideoInvitationPayPopBean bean;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onCancel();

        void onSure();
    }

    public VideoInvitationPayPop(@NonNull Context context, VideoInvitationPayPopBean bean) {
        super(context);
        this.bean = bean;
    }

    public void setOnItemClickLis(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_invitation_pay_pop_layout;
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
