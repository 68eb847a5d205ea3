package com.altaza.chatpliao.bean.pay;

public class ExtDataBean {
}
