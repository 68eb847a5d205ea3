package com.altaza.chatpliao.event;

import com.altaza.chatpliao.bean.guide.DialogGuideWomanCallBean;

/**
 * The server suggests that the (female) host calls a user (msg_host_call_video_tip).
 */
public class GuideWomanCallEvent {

    private final DialogGuideWomanCallBean bean;

    public GuideWomanCallEvent(DialogGuideWomanCallBean bean) {
        this.bean = bean;
    }
}
