package com.altaza.chatpliao.bean.gift;

public class GiftNumBean {
}
