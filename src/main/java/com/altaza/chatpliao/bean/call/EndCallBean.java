package com.altaza.chatpliao.bean.call;

/**
 * Reply of END_SOUND_CALL_URL / END_VIDEO_CALL_URL.
 */
public class EndCallBean {
    /**
     * Billed minutes of the call.
     */
    private int call_minutes;

    public int getCall_minutes() {
        return call_minutes;
    }
}
