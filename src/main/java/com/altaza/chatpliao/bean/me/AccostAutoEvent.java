package com.altaza.chatpliao.bean.me;

/**
 * Posted on the msg_hit_loop command; bean is null when the command carried none.
 */
public class AccostAutoEvent {
    private AccostAutoBean bean;
    private boolean hasBean;

    public AccostAutoEvent(AccostAutoBean bean, boolean hasBean) {
        this.bean = bean;
        this.hasBean = hasBean;
    }
}
