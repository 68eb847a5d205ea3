/*
 * Holds the host invite popup's title, content, image and button text; with no setters or
 * defaults, a key missing from the reply reads as null.
 */
package com.altaza.chatpliao.bean.guide;

/**
 * Content of the host_invite popup (AuchorInviteDialog).
 */
public class DialogAuchorInviteBean {
    private String title;
    private String content;
    private String image;
    private String button_text;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getButton_text() {
        return button_text;
    }
}
