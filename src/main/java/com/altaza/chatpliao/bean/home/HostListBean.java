package com.altaza.chatpliao.bean.home;

public class HostListBean {
}
