package com.altaza.chatpliao.bean.message;

import java.io.Serializable;

/**
 * msg_obj of the command that a (male) user came online; shown by OnlineDialog.
 * Serializable because EventBean, which carries it, is.
 */
public class MaleOnline implements Serializable {
    private int user_id;
    private String nick_name;
    private String avatar;
    private String content;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }
}
