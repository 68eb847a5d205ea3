package com.altaza.chatpliao.bean.invitationMan;

/**
 * The inviter the user is bound to.
 */
public class InvitationBindInfoBean {

}
