package com.altaza.chatpliao.bean.message;

/**
 * An IM message the app builds itself: a subclass makes the RongCloud message (target and
 * content), which getMessage hands to RongIMClient.sendMessage.
 */
public abstract class Message {

    protected io.rong.imlib.model.Message message;

    public io.rong.imlib.model.Message getMessage() {
        return message;
    }
}
