/*
 * Holds the VIP_BUY_URL reply: a structured WeChat payment block and alipay_info as a plain
 * string. The fields are public, so callers read them directly.
 */
package com.altaza.chatpliao.bean.vip;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of VIP_BUY_URL: how to pay the VIP plan.
 */
public class VipBuyBean {
    public WeChatBean wechatpay_info;
    public String alipay_info;

    /**
     * The arguments of a WeChat PayReq.
     */
    public static class WeChatBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the JSON key package is mapped onto packageX. Without the
         * annotation Gson would look for a key named packageX and leave the field null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
