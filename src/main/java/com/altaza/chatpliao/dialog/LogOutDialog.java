/*
 * Tells the user the session has ended and takes them back to sign-in. Type 0: signed in on
 * another device or the login expired (kicked offline, token expired); type 1: logged out. The
 * dialog cannot be dismissed; its button runs the app's logout (LoginOutUtils).
 */
package com.altaza.chatpliao.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.utils.LoginOutUtils;

public class LogOutDialog extends Dialog {

    private View contentView;

    public LogOutDialog(@NonNull Activity activity, int type) {
        super(activity, R.style.CustomDialogStyle);
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_log_out, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(type == 1 ? "您已退出登录，请重新登录" : "您的账号已在其他设备登录或登录已失效，请重新登录");
        contentView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            LoginOutUtils.getInstance().loginOut();
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * 0.75);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
