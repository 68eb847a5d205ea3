package com.altaza.chatpliao.bean.message;

import com.altaza.chatpliao.bean.db.ConversationBean;

import java.util.List;

/**
 * What the chat input allows with one user.
 */
public class ChatBean {
    private ConversationBean user_info;
    /**
     * The lockable functions (image, voice_call, video_call, video).
     */
    private List<ChatLockBean> functions;
    private QuickTextBean quick_text;
    /**
     * 1: a video call may be started.
     */
    private int can_video;
    /**
     * 1: a voice call may be started.
     */
    private int can_call;

    public ConversationBean getUser_info() {
        return user_info;
    }

    public List<ChatLockBean> getFunctions() {
        return functions;
    }

    public QuickTextBean getQuick_text() {
        return quick_text;
    }

    public int getCan_video() {
        return can_video;
    }

    public int getCan_call() {
        return can_call;
    }
}
