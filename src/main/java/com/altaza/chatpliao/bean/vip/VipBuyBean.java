package com.altaza.chatpliao.bean.vip;

public class VipBuyBean {
}
