package com.altaza.chatpliao.bean.message;

import com.altaza.chatpliao.bean.db.ConversationBean;

/**
 * Data of the IM command that asks to call a user after the first recharge.
 */
public class CallToPayBean {
    private ConversationBean msg_obj;

    public ConversationBean getMsg_obj() {
        return msg_obj;
    }
}
