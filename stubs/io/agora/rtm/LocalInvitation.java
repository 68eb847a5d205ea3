// Stand-in for the Agora RTM 1.x SDK class io.agora.rtm.LocalInvitation (the SDK is not served here).
// A call invitation this client sends (made by RtmCallManager.createLocalInvitation).
package io.agora.rtm;

public class LocalInvitation {
    public static final int LOCAL_INVITATION_STATE_IDLE = 0;
    public static final int LOCAL_INVITATION_STATE_SENT_TO_REMOTE = 1;
    public static final int LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE = 2;
    public static final int LOCAL_INVITATION_STATE_ACCEPTED_BY_REMOTE = 3;
    public static final int LOCAL_INVITATION_STATE_REFUSED_BY_REMOTE = 4;
    public static final int LOCAL_INVITATION_STATE_CANCELED = 5;
    public static final int LOCAL_INVITATION_STATE_FAILURE = 6;

    private final String calleeId;
    private String channelId;
    private String content;
    private String response;
    /** The call this invitation belongs to, once sent (kept by the in-process RTM service). */
    CallSession session;
    private volatile int state = LOCAL_INVITATION_STATE_IDLE;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResponse() {
        return response;
    }

    void setResponse(String response) {
        this.response = response;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }
}
