package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.ui.login.BindPhoneActivity;

/**
 * Asks for a bound phone number (server code 100010). Its button opens BindPhoneActivity.
 */
public class MobileDialog extends MeNoticeDialog {

    public MobileDialog(@NonNull Context context) {
        super(context, "绑定手机号", "为保障您的账户安全，请先绑定手机号", "去绑定");
    }

    @Override
    protected void onSure() {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }
}
