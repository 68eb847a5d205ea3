package com.altaza.chatpliao.bean.invitationMan;

public class InvitationBindInfoBean {
}
