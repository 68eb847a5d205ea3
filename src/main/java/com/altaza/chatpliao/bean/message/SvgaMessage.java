package com.altaza.chatpliao.bean.message;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A gift message. The body itself is empty: the gift travels in the message's extra (the gift
 * as JSON) and expansion (id, icon, name, coin, show_image, image_host, num, ...).
 */
@MessageTag(value = "app:SvgaMsg", flag = MessageTag.ISCOUNTED)
public class SvgaMessage extends MessageContent {

    public SvgaMessage() {
    }

    @Override
    public byte[] encode() {
        return "{}".getBytes(StandardCharsets.UTF_8);
    }
}
