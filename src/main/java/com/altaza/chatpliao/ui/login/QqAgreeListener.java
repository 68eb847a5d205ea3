package com.altaza.chatpliao.ui.login;

import com.altaza.chatpliao.dialog.PrivacyDialog;

/**
 * The PrivacyDialog answer for QQ login: agreeing checks the agreement box and goes on with the
 * QQ login; refusing leaves the login screen as it was.
 */
class QqAgreeListener implements PrivacyDialog.PrivacyDialogListener {

    private final LoginActivity activity;

    QqAgreeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickOk() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.cbCheck.setChecked(true);
        activity.qqLogin();
    }

    @Override
    public void onClickCancel() {
    }
}
