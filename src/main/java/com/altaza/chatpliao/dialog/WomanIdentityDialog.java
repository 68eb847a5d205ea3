package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.ui.identity.IdentityCenterActivity;

/**
 * Asks a woman to finish her checks before taking calls. Its button opens the identity centre.
 */
public class WomanIdentityDialog extends MeNoticeDialog {

    public WomanIdentityDialog(@NonNull Context context) {
        super(context, "完成认证", "完成真人认证和实名认证后，即可开始接听视频和语音通话", "去认证");
    }

    @Override
    protected void onSure() {
        context.startActivity(new Intent(context, IdentityCenterActivity.class));
    }
}
