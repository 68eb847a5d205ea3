package com.altaza.chatpliao.bean.base;

/**
 * A general EventBus event: tag says what happened, message carries the payload (often the tag again).
 */
public class MessageEventBus {
    private String tag;
    private Object message;

    public MessageEventBus(String tag, Object message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public Object getMessage() {
        return message;
    }
}
