package com.altaza.chatpliao.bean;

/**
 * msg_obj of the msg_account_balance_isinsufficient_tip command: the balance is running low.
 */
public class VideoInvitationPayPopBean {
    public String title;
}
