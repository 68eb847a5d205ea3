package com.altaza.chatpliao.listener;

/**
 * 弹窗关闭监听: Called after the dialog has been dismissed.
 */
public interface DismissListener {
    void onDismiss();
}
