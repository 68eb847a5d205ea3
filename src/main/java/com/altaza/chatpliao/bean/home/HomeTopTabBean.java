package com.altaza.chatpliao.bean.home;

/**
 * One entrance of the home grid; shown by HomeSubTopAdapter.
 */
public class HomeTopTabBean {
    /**
     * video_match, voice_match, daily_task, invite, rank, free_call.
     */
    public String type;
    private String name;
    private String icon;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
