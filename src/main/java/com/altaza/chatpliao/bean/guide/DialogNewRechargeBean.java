package com.altaza.chatpliao.bean.guide;

/**
 * Content of the new_recharge popup and reply of OLD_USER_DISCOUNT: the discounted first recharge.
 */
public class DialogNewRechargeBean {
    /**
     * Seconds left of the offer.
     */
    private int remain_time;
    private String new_price;
    private String old_price;
    private String coin_text;
    private String button_text;
    private String button2_text;
    /**
     * e.g. "8折".
     */
    private String discount;

    public int getRemain_time() {
        return remain_time;
    }

    public String getNew_price() {
        return new_price;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getCoin_text() {
        return coin_text;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getButton2_text() {
        return button2_text;
    }

    public String getDiscount() {
        return discount;
    }
}
