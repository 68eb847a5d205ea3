package com.altaza.chatpliao.event;

/**
 * Asks MainActivity to log the user out.
 */
public class LoginOutEvent {
}
