package com.altaza.chatpliao.bean.me;

/**
 * Reply of CHECK_QSN: the teen mode state.
 */
public class CheckQsnBean {
    /**
     * 1: teen mode is on.
     */
    public int switchs;
}
