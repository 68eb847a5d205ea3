package com.altaza.chatpliao.agora;

/**
 * Keeps the facts of the call that just ended; AgoraProxy.userLeaveChannel fills it before it
 * resets its own state.
 */
public class CallRecordManager {

    private static CallRecordManager instance;

    private int userId;
    private int callType;
    private boolean formLocal;
    private String channel_id;

    private CallRecordManager() {
    }

    public static synchronized CallRecordManager getInstance() {
        if (instance == null) {
            instance = new CallRecordManager();
        }
        return instance;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setFormLocal(boolean formLocal) {
        this.formLocal = formLocal;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    /** The peer of the call that just ended (read by CallEvaluateActivity). */
    public int getUserId() {
        return userId;
    }

    public int getCallType() {
        return callType;
    }
}
