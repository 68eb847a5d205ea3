package com.altaza.chatpliao.bean;

/**
 * msg_obj of the video_yellow_tip command (content violation): shown as tip + seconds left + endtip.
 */
public class YellowTipBean {
    public String tip;
    /**
     * Seconds of the countdown.
     */
    public int time;
    public String endtip;
}
