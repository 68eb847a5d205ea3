package com.altaza.chatpliao.bean.home;

/**
 * Reply of WELFARE_INFO: the daily welfare (WelfareDialog).
 */
public class WelfareBean {

}
