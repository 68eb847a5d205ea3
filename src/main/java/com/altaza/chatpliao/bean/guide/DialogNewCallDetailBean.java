package com.altaza.chatpliao.bean.guide;

/**
 * Content of the new_call popup: the free call coupon (NewUserFreeCouponsDialog).
 */
public class DialogNewCallDetailBean {

}
