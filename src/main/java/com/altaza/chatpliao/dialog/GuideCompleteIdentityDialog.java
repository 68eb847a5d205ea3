package com.altaza.chatpliao.dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.ui.identity.IdentityCenterActivity;

/**
 * The host_fix_profile1 popup: asks a host to complete her verification; the button opens the
 * verification centre. The close listener moves the home popup queue on.
 */
public class GuideCompleteIdentityDialog extends HomeNoticeDialog {

    public GuideCompleteIdentityDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void initView() {
        super.initView();
        setTexts("完善认证信息", "完成真人认证后，才能接听视频和语音通话");
        Activity host = (Activity) mContext;
        setSure("去认证", () -> host.startActivity(new Intent(host, IdentityCenterActivity.class)));
        setCancel("以后再说");
    }
}
