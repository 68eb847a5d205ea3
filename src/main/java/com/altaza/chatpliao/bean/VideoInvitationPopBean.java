package com.altaza.chatpliao.bean;

/**
 * msg_obj of the msg_call_invitation_tip command: a host invites the user to a video call.
 */
public class VideoInvitationPopBean {
    public String title;
    /**
     * The host to call; 0 means none.
     */
    public int host_user_id;
}
