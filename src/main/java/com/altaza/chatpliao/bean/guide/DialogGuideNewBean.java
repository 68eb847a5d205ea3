package com.altaza.chatpliao.bean.guide;

public class DialogGuideNewBean {
}
