package com.altaza.chatpliao.bean.message;

import com.altaza.chatpliao.bean.JhConfigBean;
import com.altaza.chatpliao.bean.db.ConversationBean;

/**
 * Reply of the call endpoints (VIDEO_CALL, SOUND_CALL, FAST_MATCH_CALL, ...): whom to call and how;
 * also the data of error 400015 of the fast match (tip).
 */
public class CallBean {
    /**
     * The user to call.
     */
    private ConversationBean user_info;
    /**
     * 1: the face beauty effect may be used.
     */
    private int support_face;
    /**
     * 1: the call may be placed.
     */
    private int permit;
    private String tip;
    /**
     * Content inspection settings of a video call.
     */
    public JhConfigBean jHConfig;

    public ConversationBean getUser_info() {
        return user_info;
    }

    public int getSupport_face() {
        return support_face;
    }

    public int getPermit() {
        return permit;
    }

    public String getTip() {
        return tip;
    }
}
