package com.altaza.chatpliao.bean.base;

/**
 * Reply of CALL_STATE_URL: whether the user may start a call now.
 */
public class CallStateBean {
    /**
     * 0: free to call; anything else: busy, tip says why.
     */
    private int call_status;
    private String tip;

    public int getCall_status() {
        return call_status;
    }

    public String getTip() {
        return tip;
    }
}
