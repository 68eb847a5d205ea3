package com.altaza.chatpliao.event;

/**
 * Asks MainActivity to let the user pick a new avatar image.
 */
public class CompleteHeadEvent {
}
