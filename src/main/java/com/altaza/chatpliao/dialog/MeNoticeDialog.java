package com.altaza.chatpliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;

/**
 * Base of the dialog_me_notice prompts: a title, a text, a cancel button that closes the dialog
 * and a sure button that runs onSure() and then closes it. 75% of the screen width, centred.
 */
public abstract class MeNoticeDialog extends Dialog {

    protected final Context context;
    private final View contentView;

    protected MeNoticeDialog(@NonNull Context context, String title, String content, String sureText) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_me_notice, null);
        ((TextView) contentView.findViewById(R.id.tv_notice_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.tv_notice_content)).setText(content);
        TextView sure = contentView.findViewById(R.id.tv_notice_sure);
        sure.setText(sureText);
        contentView.findViewById(R.id.tv_notice_cancel).setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            onSure();
            dismiss();
        });
    }

    /**
     * The sure button's action, run before the dialog closes.
     */
    protected abstract void onSure();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
    }
}
