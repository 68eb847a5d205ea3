package com.altaza.chatpliao.ui.main;

/**
 * Sends the file its own download produced. If that is null, nothing is sent.
 */
class ImageSendTask implements Runnable {
    final ImageDownloadCallback callback;

    ImageSendTask(ImageDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.setItemImage(callback.file, callback.targetId, callback.userInfo);
    }
}
