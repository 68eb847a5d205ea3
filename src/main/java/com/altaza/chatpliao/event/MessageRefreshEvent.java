package com.altaza.chatpliao.event;

/**
 * Posted after the IM connection was (re)made, so message lists can reload.
 */
public class MessageRefreshEvent {
}
