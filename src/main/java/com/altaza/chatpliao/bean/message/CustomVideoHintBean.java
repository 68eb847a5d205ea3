package com.altaza.chatpliao.bean.message;

/**
 * Body of the hint that a video call ended, was refused or cancelled (CustomVideoHintMessage).
 */
public class CustomVideoHintBean extends CallHintBean {
}
