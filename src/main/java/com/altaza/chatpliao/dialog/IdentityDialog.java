package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.ui.identity.IdentityCardActivity;

/**
 * Asks for the real-name check (server codes 400005/400006: withdraw, charge settings). Its
 * button opens IdentityCardActivity.
 */
public class IdentityDialog extends MeNoticeDialog {

    public IdentityDialog(@NonNull Context context) {
        super(context, "实名认证", "为保障您的账户安全，请先完成实名认证", "去认证");
    }

    @Override
    protected void onSure() {
        context.startActivity(new Intent(context, IdentityCardActivity.class));
    }
}
