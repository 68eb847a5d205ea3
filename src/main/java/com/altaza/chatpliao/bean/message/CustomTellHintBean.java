package com.altaza.chatpliao.bean.message;

/**
 * Body of the hint that a voice call ended, was refused or cancelled (CustomTellHintMessage).
 */
public class CustomTellHintBean extends CallHintBean {
}
