package com.altaza.chatpliao.bean.base;

/**
 * Reply of the accost (搭讪) request; also the data of error 400015.
 */
public class ChatAccostBean {
    /**
     * Image of the accost gift, played as an animation.
     */
    private String gift_show_image;
    private String gift_name;
    private int coin;

    public String getGift_show_image() {
        return gift_show_image;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getCoin() {
        return coin;
    }
}
