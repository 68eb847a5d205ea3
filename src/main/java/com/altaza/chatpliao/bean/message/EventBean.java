package com.altaza.chatpliao.bean.message;

/**
 * EventBus event asking the message lists to reload ("refresh_message", "refresh_out_time").
 */
public class EventBean {
    private String event;

    public EventBean(String event) {
        this.event = event;
    }
}
