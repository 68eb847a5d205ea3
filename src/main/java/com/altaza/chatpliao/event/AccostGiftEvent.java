package com.altaza.chatpliao.event;

/**
 * Asks the visible screen to play the accost gift animation. type 1 is handled by the home lists
 * (the animation starts at location, the on-screen x/y of the avatar), type 2 by the profile
 * screen.
 */
public class AccostGiftEvent {

    private final String giftUrl;
    private final int type;
    private final int[] location;

    public AccostGiftEvent(String giftUrl, int type, int[] location) {
        this.giftUrl = giftUrl;
        this.type = type;
        this.location = location;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getType() {
        return type;
    }

    public int[] getLocation() {
        return location;
    }
}
