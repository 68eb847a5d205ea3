// Stand-in for the Agora RTM 1.x SDK class io.agora.rtm.RemoteInvitation (the SDK is not served
// here). A call invitation another client of this process sent to this one.
package io.agora.rtm;

public class RemoteInvitation {
    public static final int REMOTE_INVITATION_STATE_IDLE = 0;
    public static final int REMOTE_INVITATION_STATE_INVITATION_RECEIVED = 1;
    public static final int REMOTE_INVITATION_STATE_ACCEPT_SENT_TO_LOCAL = 2;
    public static final int REMOTE_INVITATION_STATE_REFUSED = 3;
    public static final int REMOTE_INVITATION_STATE_ACCEPTED = 4;
    public static final int REMOTE_INVITATION_STATE_CANCELED = 5;
    public static final int REMOTE_INVITATION_STATE_FAILURE = 6;

    private final String callerId;
    private final String channelId;
    private final String content;
    private String response;
    /** The call this invitation belongs to, once sent (kept by the in-process RTM service). */
    CallSession session;
    private volatile int state = REMOTE_INVITATION_STATE_IDLE;

    RemoteInvitation(String callerId, String channelId, String content) {
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public String getResponse() {
        return response;
    }

    /** Sent back to the caller with accept or refuse. */
    public void setResponse(String response) {
        this.response = response;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }
}
