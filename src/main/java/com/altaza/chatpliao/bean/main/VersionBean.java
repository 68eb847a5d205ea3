package com.altaza.chatpliao.bean.main;

/**
 * Reply of CHECK_VERSION_URL.
 */
public class VersionBean {
    /**
     * 1: a newer version exists.
     */
    private int update;
    private String version;
    /**
     * Download address of the apk.
     */
    private String link;
    private String desc;
    /**
     * 1: the update is required.
     */
    private int force;

    public int getUpdate() {
        return update;
    }

    public String getVersion() {
        return version;
    }

    public String getLink() {
        return link;
    }

    public String getDesc() {
        return desc;
    }

    public int getForce() {
        return force;
    }
}
