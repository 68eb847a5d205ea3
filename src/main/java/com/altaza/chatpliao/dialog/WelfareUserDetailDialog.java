/*
 * Fills the HomeNoticeDialog frame for a recharge offer: initView sets a fixed title, the bean's
 * text and a button that starts PayMoneyActivity.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.bean.home.UserDetailExtraBean;
import com.altaza.chatpliao.ui.me.activity.PayMoneyActivity;

/**
 * The recharge offer on a profile (pop_recharge of USER_DETAIL_EXTRA); the button opens the
 * recharge page.
 */
public class WelfareUserDetailDialog extends HomeNoticeDialog {

    /**
     * Must not be null: initView dereferences it.
     */
    private final UserDetailExtraBean.PopBean bean;

    public WelfareUserDetailDialog(@NonNull Context context, UserDetailExtraBean.PopBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        super.initView();
        // A null or empty text falls back to the default line.
        setTexts("充值福利", TextUtils.isEmpty(bean.getText()) ? "充值即可和TA畅聊" : bean.getText());
        Context host = mContext;
        setSure("去充值", () -> host.startActivity(new Intent(host, PayMoneyActivity.class)));
    }
}
