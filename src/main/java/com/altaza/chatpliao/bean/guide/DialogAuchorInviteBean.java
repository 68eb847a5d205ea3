package com.altaza.chatpliao.bean.guide;

/**
 * Content of the host_invite popup (AuchorInviteDialog).
 */
public class DialogAuchorInviteBean {

}
