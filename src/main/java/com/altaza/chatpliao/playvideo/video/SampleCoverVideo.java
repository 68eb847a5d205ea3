package com.altaza.chatpliao.playvideo.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Full-screen player of one dynamic's video in the vertical video feed (PlayDyVideoFragment).
 * setUp gives the address; startPlayLogic plays it from the start; onVideoPause / onVideoResume
 * follow the page's visibility.
 */
public class SampleCoverVideo extends VideoView {

    private String url;
    private boolean started;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** cacheWithPlay and title are not used: the stream is played as it is. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        started = false;
        return url != null;
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        setVideoURI(Uri.parse(url));
        start();
        started = true;
    }

    public void onVideoPause() {
        if (isPlaying()) {
            pause();
        }
    }

    /** Goes on only with a video that startPlayLogic has started. */
    public void onVideoResume() {
        if (started && !isPlaying()) {
            start();
        }
    }
}
