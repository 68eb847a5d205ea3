package com.altaza.chatpliao.bean.redPack;

public class RedPackSignBean {
}
