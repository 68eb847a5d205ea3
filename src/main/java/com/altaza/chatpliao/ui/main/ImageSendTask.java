package com.altaza.chatpliao.ui.main;

/**
 * Sends whatever imageFile holds when it runs. If that is null, nothing is sent.
 */
class ImageSendTask implements Runnable {
    final ImageDownloadCallback callback;

    ImageSendTask(ImageDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.setItemImage(callback.activity.imageFile, callback.targetId, callback.userInfo);
    }
}
