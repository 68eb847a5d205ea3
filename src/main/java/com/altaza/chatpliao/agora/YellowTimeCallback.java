package com.altaza.chatpliao.agora;

/**
 * Receives the seconds left of the content-violation countdown, on the timer thread.
 */
public interface YellowTimeCallback {
    void getTime(int time);
}
