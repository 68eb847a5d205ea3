package com.altaza.chatpliao.bean.main;

public class VersionBean {
}
