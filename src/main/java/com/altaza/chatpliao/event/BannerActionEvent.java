package com.altaza.chatpliao.event;

/**
 * A banner was tapped; action names what HomeFragment should do (e.g. "daily_gift").
 */
public class BannerActionEvent {

    private final String action;

    public BannerActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
