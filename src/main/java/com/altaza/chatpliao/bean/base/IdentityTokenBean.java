package com.altaza.chatpliao.bean.base;

/**
 * Reply of IDENTITY_TOKEN: the ids of a face verification to start.
 */
public class IdentityTokenBean {
    public String certify_id;
    private String biz_no;

    public String getBiz_no() {
        return biz_no;
    }
}
