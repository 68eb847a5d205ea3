package com.altaza.chatpliao.event;

/**
 * Posted after an account was unbound, so screens showing the bindings can refresh.
 */
public class BindEvent {
}
