package com.altaza.chatpliao.listener;

/**
 * Result of hanging up / cancelling / refusing a call (AgoraProxy.handUpAllCall).
 */
public interface HangUpCallback {
    void onSuccess();

    void onError();
}
