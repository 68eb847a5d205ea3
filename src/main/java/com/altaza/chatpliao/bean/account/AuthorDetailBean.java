package com.altaza.chatpliao.bean.account;

/**
 * One row of the host's income details, or a withdrawal with a negative coin (AccountAuthorBean.list);
 * shown by MyAccountAuthorDetailAdapter and MyAccountRankAdapter.
 */
public class AuthorDetailBean {
    private String title;
    /**
     * The user the income came from; of a withdrawal, the account paid to.
     */
    private String nick_name;
    private String time;
    private int coin;

    public String getTitle() {
        return title;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTime() {
        return time;
    }

    public int getCoin() {
        return coin;
    }
}
