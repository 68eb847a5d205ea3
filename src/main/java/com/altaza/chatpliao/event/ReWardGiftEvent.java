package com.altaza.chatpliao.event;

import com.altaza.chatpliao.bean.gift.ReWardBean;

/**
 * A reward gift pushed by the server (msg_call_invitation_tip).
 */
public class ReWardGiftEvent {

    private final ReWardBean bean;

    public ReWardGiftEvent(ReWardBean bean) {
        this.bean = bean;
    }
}
