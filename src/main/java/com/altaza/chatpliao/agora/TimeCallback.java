package com.altaza.chatpliao.agora;

/**
 * Receives the call duration text ("mm:ss" or "h:mm:ss") once a second, on the main thread.
 */
public interface TimeCallback {
    void getTime(String time);
}
