package com.altaza.chatpliao.bean.login;

/**
 * Reply of PHONE_CHECK.
 */
public class PhoneCheckBean {

}
