package com.altaza.chatpliao.playvideo.video;

import android.content.Context;
import android.util.AttributeSet;

import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen player of one dynamic's video in the vertical video feed (PlayDyVideoFragment).
 * The holder gives it its play tag and position; when the video ends, PLAY_DY_VIDEO_AUTO_COMPLETE
 * carries that position so the feed moves on to the next one.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAutoCompletion() {
        EventBus.getDefault().post(new MessageEventBus("PLAY_DY_VIDEO_AUTO_COMPLETE", getPlayPosition()));
    }
}
