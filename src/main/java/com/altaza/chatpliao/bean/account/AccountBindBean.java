package com.altaza.chatpliao.bean.account;

/**
 * Reply of UNBIND_ACCOUNT; its data is not read.
 */
public class AccountBindBean {

}
