package com.altaza.chatpliao.ui.main;

/**
 * Sends whatever soundFile holds when it runs. If that is null, nothing is sent.
 */
class SoundSendTask implements Runnable {
    final SoundDownloadCallback callback;

    SoundSendTask(SoundDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.setItemSound(callback.targetId, callback.activity.soundFile, callback.bean);
    }
}
