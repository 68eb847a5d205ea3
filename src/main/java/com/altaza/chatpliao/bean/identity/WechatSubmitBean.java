/*
 * Read-only reply holding the WeChat account and a tip; with no setters, only deserialization
 * fills its fields.
 */
package com.altaza.chatpliao.bean.identity;

/**
 * Reply of SUBMIT_WECHAT; handed to AuthCustomerActivity.
 */
public class WechatSubmitBean {
    private String wechat_account;
    private String tip;

    public String getWechat_account() {
        return wechat_account;
    }

    public String getTip() {
        return tip;
    }
}
