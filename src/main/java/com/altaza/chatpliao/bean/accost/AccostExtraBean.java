package com.altaza.chatpliao.bean.accost;

/**
 * Extra of the sender's UserInfo on automatic greeting messages (sent as JSON).
 */
public class AccostExtraBean {
    /**
     * 1 or 2, by the sender's gender: marks the message as an automatic greeting.
     */
    private int auto_msg;

    public void setAuto_msg(int auto_msg) {
        this.auto_msg = auto_msg;
    }
}
