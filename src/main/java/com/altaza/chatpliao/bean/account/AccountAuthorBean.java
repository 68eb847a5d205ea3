package com.altaza.chatpliao.bean.account;

import java.util.List;

/**
 * Reply of AUTHOR_DETAIL: the host's income details of one day.
 */
public class AccountAuthorBean {
    private String tip;
    private List<AuthorDetailBean> list;

    public String getTip() {
        return tip;
    }

    public List<AuthorDetailBean> getList() {
        return list;
    }
}
