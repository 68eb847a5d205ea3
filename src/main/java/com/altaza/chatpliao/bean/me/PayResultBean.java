package com.altaza.chatpliao.bean.me;

/**
 * Reply of ALIPAY_CALLBACK: the state of an order.
 */
public class PayResultBean {
    /**
     * 1: paid.
     */
    private int status;
    private String status_desc;
    private double pay_money;

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public double getPay_money() {
        return pay_money;
    }
}
