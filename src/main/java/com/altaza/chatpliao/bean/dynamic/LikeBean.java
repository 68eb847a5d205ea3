package com.altaza.chatpliao.bean.dynamic;

/**
 * One user who liked a moment; shown by LikeAdapter.
 */
public class LikeBean {

}
