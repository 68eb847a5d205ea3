/*
 * Holds one quick-chat message entry with its type, text content and duration. It is serializable,
 * so the entry can be passed whole.
 */
package com.altaza.chatpliao.eventbean;

import java.io.Serializable;

public class ChatAutoBean implements Serializable {
    private String msg_type;//消息类型
    private String content; //	消息内容
    private int duration;//时长

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * An unset type reads as an empty string, so callers can compare it without a null check.
     */
    public String getMsg_type() {
        if (msg_type == null) {
            return "";
        }

        return msg_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
}
