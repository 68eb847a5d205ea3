package com.altaza.chatpliao.bean.base;

/**
 * Reply of the endpoints whose data the app does not read; only ret/res_info matter.
 */
public class CommonBean {

}
