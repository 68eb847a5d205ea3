package com.altaza.chatpliao.bean.home;

/**
 * One verification badge of a profile.
 */
public class UserDetailVerfBean {
    /**
     * real, avatar, phone, wechat.
     */
    private String type;
    /**
     * 1: the badge is shown.
     */
    private int show;
    private String text;
    /**
     * 1: verified.
     */
    private int verfied;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getVerfied() {
        return verfied;
    }

    public int isShow() {
        return show;
    }
}
