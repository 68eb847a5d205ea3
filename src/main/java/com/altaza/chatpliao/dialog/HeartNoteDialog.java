package com.altaza.chatpliao.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.message.ChatLockBean;

/**
 * Tells that a function is locked until the two users are closer (a ChatLockBean with locked 1).
 * kind: 0 voice call, 1 video call, 2 sending images, 3 sending videos. The lock itself carries no
 * condition to show.
 */
public class HeartNoteDialog extends CallTipDialog {

    public HeartNoteDialog(@NonNull Context context, int kind, ChatLockBean lockBean) {
        super(context);
        tvTitle.setText(R.string.dialog_heart_title);
        tvContent.setText(context.getString(R.string.dialog_heart_content, context.getString(functionName(kind))));
        hideCancel();
    }

    private static int functionName(int kind) {
        switch (kind) {
            case 0:
                return R.string.dialog_heart_voice_call;
            case 1:
                return R.string.dialog_heart_video_call;
            case 2:
                return R.string.dialog_heart_image;
            default:
                return R.string.dialog_heart_video;
        }
    }
}
