package com.altaza.chatpliao.bean.me;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of CREATE_ORDER: how to pay the order.
 */
public class PayParameterBean {
    /**
     * 0: pay in the app (alipayInfo / wechatInfo); otherwise through the cashier with pay_info.
     */
    private int payFrom;
    private String alipayInfo;
    private WeChatBean wechatInfo;
    /**
     * The cashier's order arguments, passed on as JSON.
     */
    private Object pay_info;

    public int getPayFrom() {
        return payFrom;
    }

    public String getAlipayInfo() {
        return alipayInfo;
    }

    public WeChatBean getWechatInfo() {
        return wechatInfo;
    }

    public Object getPay_info() {
        return pay_info;
    }

    /**
     * The arguments of a WeChat PayReq.
     */
    public static class WeChatBean {
        private String appid;
        private String partnerid;
        private String prepayid;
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
