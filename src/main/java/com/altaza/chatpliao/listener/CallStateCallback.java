package com.altaza.chatpliao.listener;

/**
 * 通话状态检测结果: isCall is true when a call is already in progress (the server's call_status
 * is not 0), false otherwise, also when the check fails.
 */
public interface CallStateCallback {
    void onState(boolean isCall);
}
