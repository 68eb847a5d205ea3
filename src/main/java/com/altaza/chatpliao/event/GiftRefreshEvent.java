package com.altaza.chatpliao.event;

/**
 * Posted after the gift lists in GiftStore were refilled from GIFT_PACK_URL.
 */
public class GiftRefreshEvent {
}
