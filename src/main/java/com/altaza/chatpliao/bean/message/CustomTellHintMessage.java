package com.altaza.chatpliao.bean.message;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * The private hint message about a voice call (ended, refused, cancelled), sent to the other
 * party of the call.
 */
public class CustomTellHintMessage extends Message {

    public CustomTellHintMessage(CustomTellHintBean bean, String targetId) {
        message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, new Content(bean));
    }

    /**
     * The message body: the hint bean, encoded as JSON. Stored in the conversation but not counted
     * as unread.
     */
    @MessageTag(value = "app:TellHintMsg", flag = MessageTag.ISPERSISTED)
    public static class Content extends MessageContent {

        private final CustomTellHintBean bean;

        public Content(CustomTellHintBean bean) {
            this.bean = bean;
        }

        @Override
        public byte[] encode() {
            return new Gson().toJson(bean).getBytes(StandardCharsets.UTF_8);
        }
    }
}
