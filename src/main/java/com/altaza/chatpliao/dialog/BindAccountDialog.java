package com.altaza.chatpliao.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.utils.SerSessionUtils;

/**
 * Tells that no payout account is bound (server code 400007). Payout accounts are set up with
 * customer service, which its button opens.
 */
public class BindAccountDialog extends MeNoticeDialog {

    public BindAccountDialog(@NonNull Context context) {
        super(context, "绑定收款账户", "提现前请先绑定收款账户", "联系客服");
    }

    @Override
    protected void onSure() {
        SerSessionUtils.startServiceSeeeion();
    }
}
