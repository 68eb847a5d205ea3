package com.altaza.chatpliao.agora;

/**
 * Keys and values of the RTM call invitation that AgoraProxy sends and reads, and the toasts it
 * shows when an invitation cannot be sent or answered.
 */
public class Common {

    /**
     * Call types carried under KEY_CALLTYPE. AgoraProxy tests callType == 100 for video and
     * callType == 0 for sound (END_SOUND_CALL_URL), so the values are fixed.
     */
    public static final int CALL_TYPE_SOUND = 0;
    public static final int CALL_TYPE_VIDEO = 100;

    /**
     * callFrom of a call placed by the user himself: only then does AgoraProxy open the call
     * screen and send the cancel / refuse / failure hint messages. Not 0, because resetData clears
     * callFrom to 0.
     */
    public static final int CALL_FROM_CALLER = 1;

    // Keys of the invitation content (a JSON object)
    public static final String KEY_IM_ACCOUNT = "im_account";
    public static final String KEY_NICK = "nick_name";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_CALLTYPE = "call_type";
    public static final String KEY_CALLFROM = "call_from";
    public static final String KEY_SUPPORTFACE = "support_face";

    public static final String MSG_SEND_FAILED = "发起通话失败";
    public static final String MSG_ANSWER_FAILED = "接听失败";
}
