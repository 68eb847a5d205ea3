/*
 * Fills the HomeNoticeDialog frame from one ConversationBean: initView sets the avatar, the title
 * and text, a reply action and a later button.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.bean.db.ConversationBean;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;

/**
 * An unread conversation (ShowUnreadDialogEvent): the sender's avatar and name; "去回复" opens the
 * chat with that sender.
 */
public class UnReadMsgDialog extends HomeNoticeDialog {

    /**
     * Must not be null: initView reads it without a check.
     */
    private final ConversationBean conversation;

    public UnReadMsgDialog(@NonNull Context context, ConversationBean conversation) {
        super(context);
        this.conversation = conversation;
    }

    @Override
    protected void initView() {
        super.initView();
        setImage(conversation.getAvatar());
        // Example: nick "X" gives "X 给你发来了消息"; a null nick prints "null".
        setTexts("新消息", conversation.getNick_name() + " 给你发来了消息");
        // The context and account are copied to locals before the lambda, so the reply action uses
        // the values read when initView ran.
        Context host = mContext;
        String imAccount = conversation.getIm_account();
        setSure("去回复", () -> {
            Intent intent = new Intent(host, ChatActivity.class);
            intent.putExtra("im_account", imAccount);
            host.startActivity(intent);
        });
        setCancel("稍后再说");
    }
}
