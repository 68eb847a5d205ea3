// Stand-in for the Agora RTC 3.x SDK class io.agora.rtc.video.VideoCanvas (all of io.agora.rtc is a
// stand-in here). Which view shows which user's video; the in-process RtcEngine keeps it and draws
// nothing (no video here).
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view) {
        this(view, RENDER_MODE_HIDDEN, 0);
    }

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
