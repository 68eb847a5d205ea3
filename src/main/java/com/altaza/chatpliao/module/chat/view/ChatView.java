package com.altaza.chatpliao.module.chat.view;

/**
 * The chat screen as the input bar (view.ChatInput) sees it: each method is one action the user
 * started from the bar.
 */
public interface ChatView {

    //发送输入框中的文字
    void sendText();

    /**
     * Sends a recorded voice clip.
     *
     * @param path     the recorded file
     * @param text     text sent along (may be empty)
     * @param duration length in seconds
     */
    void sendVoice(String path, String text, int duration);

    //选图片发送
    void sendImage();

    //选视频发送
    void sendVideo();

    //显示礼物面板
    void showGifsView();

    //软键盘弹出
    void showKeyboard();

    //发起视频通话
    void startVideoChat();

    //发起语音通话
    void startVoiceChat();
}
