/*
 * Wraps a single integer status field read from JSON.
 */
package com.altaza.chatpliao.bean.yhvideo;

public class YhVideoStateBean {

    public int status;
}
