package com.altaza.chatpliao.bean.me;

public class PayParameterBean {
}
