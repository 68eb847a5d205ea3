package com.altaza.chatpliao.bean.pay;

/**
 * extData of a WeChat PayReq, as JSON: which screen started the payment ("vip", "dialogPay").
 */
public class ExtDataBean {
    private String payType;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
