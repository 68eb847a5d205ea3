package com.altaza.chatpliao.bean.me;

/**
 * The result string of an Alipay payment (ZhiFuBaoPayResult.getResult), as JSON.
 */
public class ZhiFuBaoPayResultInfo {
    private TradeAppPayResponse alipay_trade_app_pay_response;

    public TradeAppPayResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class TradeAppPayResponse {
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
