package com.altaza.chatpliao.bean.home;

/**
 * One card of the discount flip animation (OldUserDiscountDialog).
 */
public class DiscountAnimBean {
    private String discount;

    public DiscountAnimBean(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return discount;
    }
}
