package com.altaza.chatpliao.bean.gift;

/**
 * msg_obj of the reward gift command; posted in a ReWardGiftEvent.
 */
public class ReWardBean {

}
