package com.altaza.chatpliao.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.bean.home.LeakCallBean;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;

/**
 * One missed call (LEAK_CALL, after start-up): who called, when, and whether by video or voice.
 * "去看看" opens the caller's profile, from where the call can be returned.
 */
public class MissCallDialog extends HomeNoticeDialog {

    private final LeakCallBean.ListBean bean;

    public MissCallDialog(@NonNull Activity activity, LeakCallBean.ListBean bean) {
        super(activity);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        super.initView();
        if (bean == null) {
            return;
        }
        setImage(bean.getAvatar());
        String kind = bean.getCall_type() == 1 ? "视频" : "语音";
        setTexts("未接来电", bean.getNick_name() + " 在 " + bean.getCall_time() + " 给你打过" + kind + "电话");
        int userId = bean.getUser_id();
        android.content.Context host = mContext;
        setSure("去看看", () -> UserDetailNewActivity.toActivity(host, userId));
        setCancel("忽略");
    }
}
