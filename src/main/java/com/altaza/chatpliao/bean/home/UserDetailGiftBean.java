package com.altaza.chatpliao.bean.home;

/**
 * One gift of the profile's gift wall; shown by GiftQianAdapter.
 */
public class UserDetailGiftBean {
    private String name;
    private String icon;
    private String image_host;
    /**
     * How many the user received.
     */
    private int num;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage_host() {
        return image_host;
    }

    public int getNum() {
        return num;
    }
}
