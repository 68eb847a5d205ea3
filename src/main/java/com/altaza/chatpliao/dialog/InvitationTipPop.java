package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;

/**
 * A centred tip popup from an IM command: a title (tv_invitation_title) and two buttons that
 * report to the OnItemClickListener, or just close the popup when none is set.
 * VideoInvitationPop and VideoInvitationPayPop.
 */
public abstract class InvitationTipPop extends CenterPopupView {

    private final String title;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onCancel();

        void onSure();
    }

    protected InvitationTipPop(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    public void setOnItemClickLis(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_invitation_title)).setText(title);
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
