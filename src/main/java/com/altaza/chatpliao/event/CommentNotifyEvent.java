package com.altaza.chatpliao.event;

/**
 * Posted when an IM command reports a new comment notification.
 */
public class CommentNotifyEvent {
}
