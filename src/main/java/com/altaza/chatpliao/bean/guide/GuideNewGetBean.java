package com.altaza.chatpliao.bean.guide;

/**
 * Reply of GUIDE_NEW_GET; its data is not read.
 */
public class GuideNewGetBean {

}
