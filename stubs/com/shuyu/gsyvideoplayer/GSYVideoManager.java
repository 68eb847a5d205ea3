// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (not served by any registry):
// knows the one player that is playing, and the list position and tag of the player last started
// (kept when a scrolled-off player is released, until releaseAllVideos).
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;
    private int playPosition = -1;
    private String playTag = "";

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Stops and releases the playing player, if any. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.current;
        if (player != null) {
            player.release();
        }
        INSTANCE.playPosition = -1;
        INSTANCE.playTag = "";
    }

    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoResume();
        }
    }

    /** -1 when nothing was started. */
    public int getPlayPosition() {
        return playPosition;
    }

    /** "" when nothing was started. */
    public String getPlayTag() {
        return playTag;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return current;
    }

    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
        playPosition = player.getPlayPosition();
        playTag = player.getPlayTag();
    }

    public void clearCurrentPlayer(StandardGSYVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }
}
