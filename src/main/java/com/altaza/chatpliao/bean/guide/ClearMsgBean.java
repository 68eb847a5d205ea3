package com.altaza.chatpliao.bean.guide;

/**
 * msg_obj of the msg_clear_msg_list command; posted on the EventBus as it is.
 */
public class ClearMsgBean {

}
