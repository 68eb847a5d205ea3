/*
 * Holds the free call coupon popup's minutes, coupon count and unit, and its title, note and
 * button texts. Nothing sets them but deserialization, so a key the reply omits reads as 0 or
 * null.
 */
package com.altaza.chatpliao.bean.guide;

/**
 * Content of the new_call popup: the free call coupon (NewUserFreeCouponsDialog).
 */
public class DialogNewCallDetailBean {
    private int minute;
    private int coupon_num;
    private String coupon_unit;
    private String title;
    private String note;
    private String button_text;

    public int getMinute() {
        return minute;
    }

    public int getCoupon_num() {
        return coupon_num;
    }

    public String getCoupon_unit() {
        return coupon_unit;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public String getButton_text() {
        return button_text;
    }
}
