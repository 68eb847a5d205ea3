package com.altaza.chatpliao.event;

/**
 * Posted when MainActivity switches tab; tag is the tab name ("main", "msg", "me", ...).
 */
public class MainTabEvent {

    public String tag;

    public MainTabEvent(String tag) {
        this.tag = tag;
    }
}
