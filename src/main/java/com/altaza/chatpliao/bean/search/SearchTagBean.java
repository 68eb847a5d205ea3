package com.altaza.chatpliao.bean.search;

public class SearchTagBean {
}
