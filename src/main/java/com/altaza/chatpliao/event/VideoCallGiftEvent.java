package com.altaza.chatpliao.event;

/**
 * A gift received during a video call (Gson-read from the msg_video_gift_tip command's msg_obj).
 * No subscriber reads its fields yet.
 */
public class VideoCallGiftEvent {
}
