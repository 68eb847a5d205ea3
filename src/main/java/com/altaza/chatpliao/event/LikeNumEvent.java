package com.altaza.chatpliao.event;

/**
 * The like count of a moment as the server reported it with the likers list.
 */
public class LikeNumEvent {

    private final int likeNum;

    public LikeNumEvent(int likeNum) {
        this.likeNum = likeNum;
    }
}
