package com.altaza.chatpliao.bean.login;

public class PhoneCheckBean {
}
