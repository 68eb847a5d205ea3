package com.altaza.chatpliao.bean.me;

/**
 * msg_obj of the msg_hit_loop command (automatic accost).
 */
public class AccostAutoBean {

}
