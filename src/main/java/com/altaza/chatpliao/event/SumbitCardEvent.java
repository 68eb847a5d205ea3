package com.altaza.chatpliao.event;

/**
 * Posted once an identity card was submitted, so IdentityCardActivity closes.
 */
public class SumbitCardEvent {
}
