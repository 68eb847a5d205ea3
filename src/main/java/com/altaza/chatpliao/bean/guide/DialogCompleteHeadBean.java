package com.altaza.chatpliao.bean.guide;

/**
 * Content of the user_avatar popup (GuideUpHeadDialog).
 */
public class DialogCompleteHeadBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
