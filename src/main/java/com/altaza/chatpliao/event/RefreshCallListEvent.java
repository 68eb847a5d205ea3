package com.altaza.chatpliao.event;

/**
 * Posted when a page of the message tab is selected; index is the page.
 */
public class RefreshCallListEvent {

    private final int index;

    public RefreshCallListEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
