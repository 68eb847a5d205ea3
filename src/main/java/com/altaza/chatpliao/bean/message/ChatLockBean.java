package com.altaza.chatpliao.bean.message;

/**
 * One lockable function of a chat or profile.
 */
public class ChatLockBean {
    /**
     * voice_call, video_call, image, video.
     */
    private String type;
    /**
     * 1: locked until the users are closer.
     */
    private int locked;
    /**
     * 1: the button is shown.
     */
    private int show;

    public String getType() {
        return type;
    }

    public int getLocked() {
        return locked;
    }

    public int getShow() {
        return show;
    }
}
