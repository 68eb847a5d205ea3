package com.altaza.chatpliao.agora;

/**
 * The last call, kept so that MainActivity can offer to redial it after a recharge
 * (PAY_DG_SUCCESS_EVENT).
 */
public class CallState {

    /**
     * user_id of the host of the last call; 0 when there is none.
     */
    public static int lastHostUserId;

    /**
     * Type of the last call: 0 sound, anything else video.
     */
    public static int lastCallType;

    /**
     * Whether a redial should be offered once the recharge succeeds.
     */
    public static boolean needCallBack;
}
