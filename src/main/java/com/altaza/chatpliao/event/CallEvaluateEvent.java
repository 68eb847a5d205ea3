package com.altaza.chatpliao.event;

/**
 * Posted when a call ended with a billed duration, so MainActivity can open the evaluation.
 */
public class CallEvaluateEvent {

    /**
     * Billed minutes of the call (EndCallBean.call_minutes).
     */
    private final int callMinutes;

    public CallEvaluateEvent(int callMinutes) {
        this.callMinutes = callMinutes;
    }
}
