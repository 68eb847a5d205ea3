package com.altaza.chatpliao.event;

/**
 * Asks MainActivity to load the missed calls (LEAK_CALL).
 */
public class LeakCallEvent {
}
