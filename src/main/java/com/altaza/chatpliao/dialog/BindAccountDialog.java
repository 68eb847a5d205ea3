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
import com.altaza.chatpliao.utils.SerSessionUtils;

/**
 * Tells that no payout account is bound (server code 400007). Payout accounts are set up with
 * customer service, which its button opens.
 */
public class BindAccountDialog extends Dialog {

    private final Context context;
    private final View contentView;

    public BindAccountDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_me_notice, null);
        ((TextView) contentView.findViewById(R.id.tv_notice_title)).setText("绑定收款账户");
        ((TextView) contentView.findViewById(R.id.tv_notice_content)).setText("提现前请先绑定收款账户");
        TextView sure = contentView.findViewById(R.id.tv_notice_sure);
        sure.setText("联系客服");
        contentView.findViewById(R.id.tv_notice_cancel).setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            SerSessionUtils.startServiceSeeeion();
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
