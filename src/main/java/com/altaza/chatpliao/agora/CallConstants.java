package com.altaza.chatpliao.agora;

/**
 * Call sources and permission tips used by the screens that start calls.
 */
public class CallConstants {

    /**
     * Compared with AgoraProxy.getCallType(), so it is Common.CALL_TYPE_SOUND.
     */
    public static final int CALL_TYPE_SOUND = Common.CALL_TYPE_SOUND;

    /**
     * The three below are passed to AgoraProxy.sendVideoCall / sendSoundCall as callFrom by
     * callers that rely on AgoraProxy opening the call screen, so they equal
     * Common.CALL_FROM_CALLER.
     */
    public static final int CALL_TYPE_VIDEO = Common.CALL_FROM_CALLER;
    public static final int VIDEO_CALL_TYPE = Common.CALL_FROM_CALLER;
    public static final int CALL_SOURCE_REDIAL = Common.CALL_FROM_CALLER;

    /**
     * Fast match: the caller opens FastMatchActivity itself, so AgoraProxy must not open the call
     * screen; the value differs from Common.CALL_FROM_CALLER.
     */
    public static final int FAST_MATCH_FROM = 2;
    public static final int CALL_SOURCE_MATCH = FAST_MATCH_FROM;

    public static final String PERMISSION_DENIED_TIP = "权限被拒绝，无法使用该功能";
    public static final String NO_PERMISSION_TIP = "没有相关权限，无法发起通话";
    public static final String SOUND_PERMISSION_TIP = "请开启麦克风权限后再发起语音通话";
    public static final String VIDEO_PERMISSION_TIP = "请开启相机和麦克风权限后再发起视频通话";
    public static final String SOUND_PERMISSION_DENIED_TIP = "麦克风权限被拒绝，无法发起语音通话";
    public static final String VIDEO_PERMISSION_DENIED_TIP = "相机或麦克风权限被拒绝，无法发起视频通话";
    public static final String PIC_PERMISSION_TIP = "请开启存储权限后再选择图片";
    public static final String PICTURE_PERMISSION_DENIED_TIP = "存储权限被拒绝，无法选择图片";
    public static final String IDENTITY_PERMISSION_TIP = "请开启相机权限后再进行认证";
}
