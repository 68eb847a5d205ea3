package com.altaza.chatpliao.event;

import com.altaza.chatpliao.bean.db.ConversationBean;

/**
 * Asks MainActivity to show the unread-message dialog for a conversation.
 */
public class ShowUnreadDialogEvent {

    private final ConversationBean conversation;

    public ShowUnreadDialogEvent(ConversationBean conversation) {
        this.conversation = conversation;
    }

    public ConversationBean getConversation() {
        return conversation;
    }
}
