package com.altaza.chatpliao.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.bean.home.WelfareBean;
import com.altaza.chatpliao.ui.redPack.EveryRedPackActivity;

/**
 * The daily welfare (WELFARE_INFO, from the banner's daily_gift or the free_call entrance): its
 * title, text and coins. Before today's sign-in the button leads to the sign-in page.
 */
public class WelfareDialog extends HomeNoticeDialog {

    private final WelfareBean bean;

    public WelfareDialog(@NonNull Activity activity, WelfareBean bean) {
        super(activity);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        super.initView();
        String content = bean.getContent();
        if (bean.getCoin() > 0) {
            content = content + "（+" + bean.getCoin() + "金币）";
        }
        setTexts(bean.getTitle(), content);
        if (bean.getSignin_today() == 1) {
            setSure(bean.getButton_text(), null);
        } else {
            setSure(bean.getButton_text(), EveryRedPackActivity::toActivity);
        }
    }
}
