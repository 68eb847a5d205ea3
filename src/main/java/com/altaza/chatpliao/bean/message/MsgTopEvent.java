package com.altaza.chatpliao.bean.message;

public class MsgTopEvent {
}
