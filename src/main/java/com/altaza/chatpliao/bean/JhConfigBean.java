package com.altaza.chatpliao.bean;

/**
 * Content inspection (鉴黄) settings of a video call, sent with the call reply (CallBean.jHConfig).
 */
public class JhConfigBean {
    /**
     * Interval of the checks, in seconds.
     */
    public int frequency;
    public boolean enable;
}
