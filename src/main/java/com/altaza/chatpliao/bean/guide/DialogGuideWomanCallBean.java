package com.altaza.chatpliao.bean.guide;

/**
 * msg_obj of the msg_host_call_video_tip command; posted in a GuideWomanCallEvent.
 */
public class DialogGuideWomanCallBean {

}
