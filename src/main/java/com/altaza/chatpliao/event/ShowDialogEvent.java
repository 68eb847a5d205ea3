package com.altaza.chatpliao.event;

/**
 * Asks HomeFragment to show the next dialog of its popup queue.
 */
public class ShowDialogEvent {

    private final int type;

    public ShowDialogEvent(int type) {
        this.type = type;
    }
}
