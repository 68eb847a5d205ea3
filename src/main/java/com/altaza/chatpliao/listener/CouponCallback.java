package com.altaza.chatpliao.listener;

/**
 * 试用券数量查询结果.
 */
public interface CouponCallback {
    //free_call_coupon: 免费通话券数量
    void onSuccess(int free_call_coupon);

    //查询失败
    void onError();
}
