package com.altaza.chatpliao.bean.home;

/**
 * Reply of HAS_CALL_COUPON.
 */
public class HasCallCouponBean {
    /**
     * Number of free call coupons.
     */
    private int free_call_coupon;

    public int getFree_call_coupon() {
        return free_call_coupon;
    }
}
