package com.altaza.chatpliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.ui.identity.IdentityCenterActivity;

/**
 * Asks a woman to finish her checks before taking calls. Its button opens the identity centre.
 */
public class WomanIdentityDialog extends Dialog {

    private final Context context;
    private final View contentView;

    public WomanIdentityDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_me_notice, null);
        ((TextView) contentView.findViewById(R.id.tv_notice_title)).setText("完成认证");
        ((TextView) contentView.findViewById(R.id.tv_notice_content)).setText("完成真人认证和实名认证后，即可开始接听视频和语音通话");
        TextView sure = contentView.findViewById(R.id.tv_notice_sure);
        sure.setText("去认证");
        contentView.findViewById(R.id.tv_notice_cancel).setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            context.startActivity(new Intent(context, IdentityCenterActivity.class));
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 75% of the screen width, centred.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
    }
}
