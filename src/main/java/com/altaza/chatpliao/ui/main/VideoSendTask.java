package com.altaza.chatpliao.ui.main;

/**
 * Sends whatever videoFile holds when it runs. If that is null, nothing is sent.
 */
class VideoSendTask implements Runnable {
    final VideoDownloadCallback callback;

    VideoSendTask(VideoDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.setItemVideo(callback.targetId, callback.activity.videoFile, callback.userInfo);
    }
}
