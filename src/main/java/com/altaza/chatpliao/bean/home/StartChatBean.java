package com.altaza.chatpliao.bean.home;

import com.altaza.chatpliao.eventbean.ChatAutoBean;

import java.util.List;

/**
 * Reply of START_CHAT: the chat to open and the greetings to send automatically.
 */
public class StartChatBean {
    private String im_account;
    /**
     * Greetings to send automatically when the chat opens.
     */
    private List<ChatAutoBean> auto_msgs;

    public String getIm_account() {
        return im_account;
    }

    public List<ChatAutoBean> getAutoMsgs() {
        return auto_msgs;
    }
}
