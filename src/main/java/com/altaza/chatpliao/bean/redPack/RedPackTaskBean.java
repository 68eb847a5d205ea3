package com.altaza.chatpliao.bean.redPack;

public class RedPackTaskBean {
}
