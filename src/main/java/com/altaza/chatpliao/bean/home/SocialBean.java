package com.altaza.chatpliao.bean.home;

/**
 * One item of the profile's social information; shown by SocialAdapter.
 */
public class SocialBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
