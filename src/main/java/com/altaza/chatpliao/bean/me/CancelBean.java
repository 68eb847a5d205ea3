package com.altaza.chatpliao.bean.me;

/**
 * Reply of CANCEL_ACCOUNT.
 */
public class CancelBean {
    /**
     * 1: done.
     */
    private int result;

    public int getResult() {
        return result;
    }
}
