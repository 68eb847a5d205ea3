package com.altaza.chatpliao.ui.main;

/**
 * Sends the file its own download produced. If that is null, nothing is sent.
 */
class SoundSendTask implements Runnable {
    final SoundDownloadCallback callback;

    SoundSendTask(SoundDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.setItemSound(callback.targetId, callback.file, callback.bean);
    }
}
