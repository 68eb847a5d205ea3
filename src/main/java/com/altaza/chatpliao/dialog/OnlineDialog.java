/*
 * Fills the shared home notice from a MaleOnline bean: the avatar, a text, a button that opens the
 * user's detail screen and a button that closes.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.bean.message.MaleOnline;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;

/**
 * A user came online (IM command, through MainActivity): his avatar, name and the command's text.
 * "去看看" opens his profile.
 */
public class OnlineDialog extends HomeNoticeDialog {

    private final MaleOnline bean;

    public OnlineDialog(@NonNull Context context, MaleOnline bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        super.initView();
        // With a null bean nothing is filled in, and only the close mark wired in super.initView
        // still dismisses.
        if (bean == null) {
            return;
        }
        setImage(bean.getAvatar());
        // An empty content falls back to the nickname, so a user named Li with no content shows
        // "Li 上线了，快去打个招呼吧".
        String content = TextUtils.isEmpty(bean.getContent()) ? bean.getNick_name() + " 上线了，快去打个招呼吧" : bean.getContent();
        setTexts("上线提醒", content);
        // The id and the context are copied into locals so the button's lambda can capture them.
        int userId = bean.getUser_id();
        Context host = mContext;
        setSure("去看看", () -> UserDetailNewActivity.toActivity(host, userId));
        setCancel("稍后再说");
    }
}
