package com.altaza.chatpliao.bean.identity;

public class WechatSubmitBean {
}
