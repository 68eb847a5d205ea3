package com.altaza.chatpliao.event;

import com.altaza.chatpliao.bean.db.ConversationBean;

/**
 * The server asked to call the given user right after the first recharge.
 */
public class FirstCallPayEvent {

    private final ConversationBean bean;

    public FirstCallPayEvent(ConversationBean bean) {
        this.bean = bean;
    }

    public ConversationBean getBean() {
        return bean;
    }
}
