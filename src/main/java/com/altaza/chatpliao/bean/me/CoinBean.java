package com.altaza.chatpliao.bean.me;

public class CoinBean {
}
