package com.altaza.chatpliao.bean.message;

public class Message {
}
