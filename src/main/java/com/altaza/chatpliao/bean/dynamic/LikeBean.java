package com.altaza.chatpliao.bean.dynamic;

/**
 * One user who liked a moment; shown by LikeAdapter.
 */
public class LikeBean {
    private int user_id;
    private String nick_name;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }
}
