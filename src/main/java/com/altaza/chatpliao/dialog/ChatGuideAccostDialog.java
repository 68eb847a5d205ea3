package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.ui.message.activity.SayHelloSettingActivity;
import com.altaza.chatpliao.utils.ScreenUtils;

/**
 * Asks the user to set their greetings first (START_CHAT code 3000003, IM command user_auto_msg);
 * the button opens SayHelloSettingActivity.
 */
public class ChatGuideAccostDialog extends BaseDialog {

    public ChatGuideAccostDialog(@NonNull Context context) {
        super(context, MODE_CENTER, ScreenUtils.getScreenWidth() * 4 / 5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_guide;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_guide_title)).setText(R.string.msg_guide_accost_title);
        ((TextView) findViewById(R.id.tv_guide_content)).setText(R.string.msg_guide_accost_content);
        TextView go = findViewById(R.id.tv_guide_go);
        go.setText(R.string.msg_guide_accost_go);
        go.setOnClickListener(v -> {
            Context host = getContext();
            dismiss();
            host.startActivity(new Intent(host, SayHelloSettingActivity.class));
        });
        findViewById(R.id.tv_guide_cancel).setOnClickListener(v -> dismiss());
    }
}
