package com.altaza.chatpliao.bean.home;

/**
 * Reply of WELFARE_INFO: the daily welfare (WelfareDialog).
 */
public class WelfareBean {
    private String title;
    private String content;
    /**
     * Coins of today's sign-in.
     */
    private int coin;
    /**
     * 1: already signed in today.
     */
    private int signin_today;
    private String button_text;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCoin() {
        return coin;
    }

    public int getSignin_today() {
        return signin_today;
    }

    public String getButton_text() {
        return button_text;
    }
}
