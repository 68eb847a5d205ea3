package com.altaza.chatpliao.bean.account;

/**
 * One row of the host's income details (AccountAuthorBean.list); shown by MyAccountAuthorDetailAdapter.
 */
public class AuthorDetailBean {

}
