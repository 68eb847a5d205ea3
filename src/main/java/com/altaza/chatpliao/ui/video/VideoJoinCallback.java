/*
 * Result handler for a join request tied to a VideoCallActivity: on success it starts the video
 * call through AgoraProxy, and on failure it stops the ringing and closes the activity.
 */
package com.altaza.chatpliao.ui.video;

import com.altaza.chatpliao.agora.AgoraProxy;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

class VideoJoinCallback implements ResultCallback {

    final VideoCallActivity activity;

    VideoJoinCallback(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        AgoraProxy.getInstance().joinVideoCall();
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        activity.stopRing();
        activity.finish();
    }
}
