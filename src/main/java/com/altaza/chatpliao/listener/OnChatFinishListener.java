package com.altaza.chatpliao.listener;

/**
 * 发起私聊完成: Called once the chat has been started on the server, before anything else happens.
 */
public interface OnChatFinishListener {
    void onFinish();
}
