package com.altaza.chatpliao.event;

/**
 * Asks MainActivity to reload the user info (USER_INFO).
 */
public class GetUserInfoEvent {
}
