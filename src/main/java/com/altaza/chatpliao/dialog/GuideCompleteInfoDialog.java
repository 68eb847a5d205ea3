package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.bean.home.UserDetailExtraBean;
import com.altaza.chatpliao.ui.home.UserEditInfoActivity;

/**
 * Asks the viewer of a profile to complete their own profile first (pop_fixprofile); the button
 * opens the profile editor.
 */
public class GuideCompleteInfoDialog extends HomeNoticeDialog {

    private final UserDetailExtraBean.ProfileBean bean;

    public GuideCompleteInfoDialog(@NonNull Context context, UserDetailExtraBean.ProfileBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        super.initView();
        String text = bean == null || TextUtils.isEmpty(bean.getText()) ? "完善资料后，更容易收到TA的回复哦" : bean.getText();
        setTexts("完善资料", text);
        Context host = mContext;
        setSure("去完善", () -> UserEditInfoActivity.toActivity(host));
        setCancel("以后再说");
    }
}
