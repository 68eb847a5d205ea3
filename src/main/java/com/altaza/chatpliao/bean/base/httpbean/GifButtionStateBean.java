package com.altaza.chatpliao.bean.base.httpbean;

/**
 * Which buttons the profile screen shows.
 */
public class GifButtionStateBean {
    /**
     * 1 hides the gift button.
     */
    public int gift_kg;
}
