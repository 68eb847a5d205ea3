package com.altaza.chatpliao.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.bean.guide.DialogAuchorInviteBean;
import com.altaza.chatpliao.bean.message.NotifyRemindBean;
import com.altaza.chatpliao.ui.identity.IdentityCenterActivity;
import com.altaza.chatpliao.utils.Shareds;
import com.google.gson.Gson;

/**
 * The host_invite popup: invites the user to become a host; the button opens the verification
 * centre. Each showing is stored under guide_auchor_invite_dialog, which HomeFragment reads so the
 * invitation shows at most once a day.
 */
public class AuchorInviteDialog extends HomeNoticeDialog {

    public static final String KEY_SHOWN = "guide_auchor_invite_dialog";

    private final DialogAuchorInviteBean bean;

    public AuchorInviteDialog(@NonNull Activity activity, DialogAuchorInviteBean bean) {
        super(activity);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        super.initView();
        setImage(bean.getImage());
        setTexts(TextUtils.isEmpty(bean.getTitle()) ? "主播邀请" : bean.getTitle(), bean.getContent());
        Activity host = (Activity) mContext;
        setSure(TextUtils.isEmpty(bean.getButton_text()) ? "立即加入" : bean.getButton_text(),
                () -> host.startActivity(new Intent(host, IdentityCenterActivity.class)));
        setCancel("以后再说");
        Shareds.getInstance().putString(KEY_SHOWN, new Gson().toJson(new NotifyRemindBean(System.currentTimeMillis())));
    }
}
