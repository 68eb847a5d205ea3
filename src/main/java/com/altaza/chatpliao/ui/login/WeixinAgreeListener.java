package com.altaza.chatpliao.ui.login;

import com.altaza.chatpliao.dialog.PrivacyDialog;

/**
 * The PrivacyDialog answer for WeChat login: agreeing checks the agreement box and goes on with
 * the WeChat login; refusing leaves the login screen as it was.
 */
class WeixinAgreeListener implements PrivacyDialog.PrivacyDialogListener {

    private final LoginActivity activity;

    WeixinAgreeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickOk() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.cbCheck.setChecked(true);
        activity.weixinLogin();
    }

    @Override
    public void onClickCancel() {
    }
}
