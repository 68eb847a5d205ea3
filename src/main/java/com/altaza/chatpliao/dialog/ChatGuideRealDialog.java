package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.ui.identity.IdentityCardActivity;
import com.altaza.chatpliao.utils.ScreenUtils;

/**
 * Asks for real-name verification first (codes 400005 / 400006 of START_CHAT and the ranking
 * videos); the button opens IdentityCardActivity.
 */
public class ChatGuideRealDialog extends BaseDialog {

    public ChatGuideRealDialog(@NonNull Context context) {
        super(context, MODE_CENTER, ScreenUtils.getScreenWidth() * 4 / 5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_guide;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_guide_title)).setText(R.string.msg_guide_real_title);
        ((TextView) findViewById(R.id.tv_guide_content)).setText(R.string.msg_guide_real_content);
        TextView go = findViewById(R.id.tv_guide_go);
        go.setText(R.string.msg_guide_real_go);
        go.setOnClickListener(v -> {
            Context host = getContext();
            dismiss();
            host.startActivity(new Intent(host, IdentityCardActivity.class));
        });
        findViewById(R.id.tv_guide_cancel).setOnClickListener(v -> dismiss());
    }
}
