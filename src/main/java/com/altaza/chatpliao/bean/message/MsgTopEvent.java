package com.altaza.chatpliao.bean.message;

/**
 * Posted when MsgHelper.mList changed, so HomeFragment redraws its message note.
 */
public class MsgTopEvent {

}
