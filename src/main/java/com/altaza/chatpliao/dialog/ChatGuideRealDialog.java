package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.ui.identity.IdentityCardActivity;

/**
 * Asks for real-name verification first (codes 400005 / 400006 of START_CHAT and the ranking
 * videos); the button opens IdentityCardActivity.
 */
public class ChatGuideRealDialog extends ChatGuideDialog {

    public ChatGuideRealDialog(@NonNull Context context) {
        super(context, R.string.msg_guide_real_title, R.string.msg_guide_real_content, R.string.msg_guide_real_go);
    }

    @Override
    protected void onGo(Context host) {
        host.startActivity(new Intent(host, IdentityCardActivity.class));
    }
}
