package com.altaza.chatpliao.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.ui.identity.IdentityHeadActivity;

/**
 * Asks for the real-person (真人) check first (code 400011 of START_CHAT, withdrawal and the
 * ranking videos); the button opens IdentityHeadActivity.
 */
public class ChatGuidetureManDialog extends ChatGuideDialog {

    public ChatGuidetureManDialog(@NonNull Context context) {
        super(context, R.string.msg_guide_true_man_title, R.string.msg_guide_true_man_content, R.string.msg_guide_true_man_go);
    }

    @Override
    protected void onGo(Context host) {
        IdentityHeadActivity.toActivity(host);
    }
}
