package com.altaza.chatpliao.bean.home;

/**
 * One page of the profile banner: a video or an image.
 */
public class RotationBean {
    /**
     * 1 video, 0 image.
     */
    private int type;
    private String link;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
