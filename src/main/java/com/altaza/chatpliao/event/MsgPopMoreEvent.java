package com.altaza.chatpliao.event;

/**
 * An action chosen in the message list's "more" sheet (ConSettingPop).
 */
public class MsgPopMoreEvent {

    /**
     * Mark all conversations read.
     */
    public static final int TYPE_READ = 1;
    /**
     * Delete all conversations.
     */
    public static final int TYPE_DEL = 2;

    private final int type;

    public MsgPopMoreEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
