package com.altaza.chatpliao.utils;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟统计事件: event ids and the page / event names sent with them. onEventObject reports one
 * event with its page and name as attributes.
 */
public class UmEvent {

    //页面名称
    public static final String LOGIN_ACTIVITY_NAME = "登录页";
    public static final String MESSAGE_FRAGMENT_NAME = "消息页";
    public static final String USER_INFO_ACTIVITY_NAME = "用户主页";

    //登录
    public static final String LOGIN_AUTO = "login_auto";
    public static final String LOGIN_AUTO_NAME = "一键登录";
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String LOGIN_SUCCESS_NAME = "登录成功";

    //消息
    public static final String MESSAGE_PLAY_HISTORY = "msg_play_history";
    public static final String MESSAGE_PLAY_HISTORY_NAME = "通话记录";
    public static final String MESSAGE_RDM_VOICE = "msg_rdm_voice";
    public static final String MESSAGE_RDM_VOICE_NAME = "随机语音";

    //用户主页
    public static final String USER_HPAGE_VIDEO_CALL = "user_hpage_video_call";
    public static final String USER_HPAGE_VIDEO_CALL_NAME = "主页-视频通话";
    public static final String USER_HPAGE_VOICE_CALL = "user_hpage_voice_call";
    public static final String USER_HPAGE_VOICE_CALL_NAME = "主页-语音通话";

    /**
     * @param eventId   the event id, e.g. "me_pay"
     * @param pageName  the page the event happened on, e.g. "我的-充值"
     * @param eventName what was done, e.g. "充值"
     */
    public static void onEventObject(String eventId, String pageName, String eventName) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageName);
        map.put("name", eventName);
        MobclickAgent.onEventObject(Utils.getApp(), eventId, map);
    }
}
