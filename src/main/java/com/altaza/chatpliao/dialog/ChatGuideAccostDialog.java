package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.ui.message.activity.SayHelloSettingActivity;

/**
 * Asks the user to set their greetings first (START_CHAT code 3000003, IM command user_auto_msg);
 * the button opens SayHelloSettingActivity.
 */
public class ChatGuideAccostDialog extends ChatGuideDialog {

    public ChatGuideAccostDialog(@NonNull Context context) {
        super(context, R.string.msg_guide_accost_title, R.string.msg_guide_accost_content, R.string.msg_guide_accost_go);
    }

    @Override
    protected void onGo(Context host) {
        host.startActivity(new Intent(host, SayHelloSettingActivity.class));
    }
}
