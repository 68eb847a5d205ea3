/*
 * Wraps a single integer result field read from JSON.
 */
package com.altaza.chatpliao.bean.yhvideo;

public class ResultBean {

    public int result;
}
