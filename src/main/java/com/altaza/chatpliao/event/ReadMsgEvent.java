package com.altaza.chatpliao.event;

/**
 * Posted after messages were read, so MainActivity recounts the unread badge.
 */
public class ReadMsgEvent {
}
