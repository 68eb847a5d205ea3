package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.ui.identity.IdentityHeadActivity;
import com.altaza.chatpliao.utils.ScreenUtils;

/**
 * Asks for the real-person (真人) check first (code 400011 of START_CHAT, withdrawal and the
 * ranking videos); the button opens IdentityHeadActivity.
 */
public class ChatGuidetureManDialog extends BaseDialog {

    public ChatGuidetureManDialog(@NonNull Context context) {
        super(context, MODE_CENTER, ScreenUtils.getScreenWidth() * 4 / 5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_guide;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_guide_title)).setText(R.string.msg_guide_true_man_title);
        ((TextView) findViewById(R.id.tv_guide_content)).setText(R.string.msg_guide_true_man_content);
        TextView go = findViewById(R.id.tv_guide_go);
        go.setText(R.string.msg_guide_true_man_go);
        go.setOnClickListener(v -> {
            Context host = getContext();
            dismiss();
            IdentityHeadActivity.toActivity(host);
        });
        findViewById(R.id.tv_guide_cancel).setOnClickListener(v -> dismiss());
    }
}
