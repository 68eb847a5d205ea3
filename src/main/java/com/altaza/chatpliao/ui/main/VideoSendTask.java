package com.altaza.chatpliao.ui.main;

/**
 * Sends the file its own download produced. If that is null, nothing is sent.
 */
class VideoSendTask implements Runnable {
    final VideoDownloadCallback callback;

    VideoSendTask(VideoDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.setItemVideo(callback.targetId, callback.file, callback.userInfo);
    }
}
