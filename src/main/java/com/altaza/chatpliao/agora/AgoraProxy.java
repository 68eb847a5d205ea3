/*
 * Keeps the state of one voice or video call at a time and drives it through the RTM call manager,
 * the RTC engine and the backend. The RTM manager carries the invitations: sending, cancelling,
 * refusing and accepting them. The RTC engine carries the media channel, and HTTP requests report
 * refresh and end to the backend. The counterpart's identity, channelId, callState (-1 idle, 0
 * ringing, 1 in call), the duration timer and the violation countdown are shared by all these
 * paths. SDK callbacks first update that state, then post to the main-looper Handler and forward
 * to the single UI listener set through setRtmCallListener or setIRtcListener. initAgoraProxy must
 * run before any invitation, createEngine must run before a channel is joined, and resetData
 * returns the per-call fields to idle and leaves the RTC channel.
 */
package com.altaza.chatpliao.agora;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.agora.videosource.CustomVideoSource;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.JhConfigBean;
import com.altaza.chatpliao.bean.base.CallStateBean;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.call.EndCallBean;
import com.altaza.chatpliao.bean.db.ConversationBean;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.message.CustomTellHintBean;
import com.altaza.chatpliao.bean.message.CustomTellHintMessage;
import com.altaza.chatpliao.bean.message.CustomVideoHintBean;
import com.altaza.chatpliao.bean.message.CustomVideoHintMessage;
import com.altaza.chatpliao.bean.message.Message;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.listener.CallStateCallback;
import com.altaza.chatpliao.listener.HangUpCallback;
import com.altaza.chatpliao.event.CallEvaluateEvent;
import com.altaza.chatpliao.event.LeakCallEvent;
import com.altaza.chatpliao.ui.fastMatch.FastFloatBoxView;
import com.altaza.chatpliao.ui.fastMatch.FastMatchActivity;
import com.altaza.chatpliao.ui.fllowCall.FllowHeartBoxView;
import com.altaza.chatpliao.ui.fllowCall.FllowHeartCallActivity;
import com.altaza.chatpliao.ui.video.VideoCallActivity;
import com.altaza.chatpliao.ui.video.VideoFloatBoxView;
import com.altaza.chatpliao.ui.voice.SoundCallActivity;
import com.altaza.chatpliao.ui.voice.SoundFloatBoxView;
import com.altaza.chatpliao.utils.LogFileUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SoundUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.utils.Utils;

import com.lzy.okgo.model.Response;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.RtcEngineConfig;
import io.agora.rtc.models.ContentInspectConfig;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频通话、语音通话的控制代理类
 */

public class AgoraProxy implements RtmCallEventListener {//对应activity之间共用的一些属性值
    private static final String logTag = " AgoraProxy -->> ";
    /**
     * Defaults to true. On the callee side it is overwritten from the invitation content and
     * becomes false when that content has no such key.
     */
    private boolean supportFace = true;
    private String toImAccount; //对方的唯一标识
    private String toNick; //对方的昵称
    private String toAvatar; //对方的头像
    private int toUserId; //对方的用户id
    private String channelId; //频道Id
    private String timeText = " "; //通话计时
    private int callType;//通话类型
    /**
     * -1 means idle and is what resetData restores. handUpAllCall picks cancel/refuse,
     * leave-channel or plain reset from this value.
     */
    private int callState = -1; // 0:呼叫状态  1：通话中
    private boolean openLocalAudio = true;//是否开启本地音频
    private boolean fromLocal; //是否是呼出方
    /**
     * Stays -1 until the engine reports an audio route change. resetData sets it back to -1.
     */
    private int routing = -1; //音频播放路由。
    private boolean openSpeaker = true;//是否开启扬声器
    //RTC：Real Time Chat,实现即时通信
    private RtcEngine mRtcEngine;//RtcEngine 类中定义了与管理声音、视频基本实时音视频相关的方法，建议在同一设备上始终使用单例即可。
    RtcEngineConfig rtcEngineConfig;
    private IRtcEngineEventHandler mIRtcEngineEventListener;//事件监听器
    //RTM：Real Time Messaging,实时消息传输
    RtmClient mRtmClient;
    private LocalInvitation mLocalInvitation; //呼叫邀请
    private RemoteInvitation mRemoteInvitation;//对方邀请的信息
    private RtmCallEventListener mRtmCallListener;//通话监听
    /**
     * Written by the RTM connection-state callback with the latest state reported.
     */
    private int connectionState; //初始化客户端连接状态
    /**
     * Filled from onUserJoined and onUserOffline with the remote RTC uid. resetData sets it back
     * to 0.
     */
    private int uid; //对方的uid
    private long mTime; //通话的时长
    /**
     * Snapshot of fromLocal taken before resetData clears it, so that the end-call report still
     * knows which side dialled.
     */
    private boolean isSender; //是本地用户还是远端用户发起请求
    private int formSystem; //是否是系统打电话
    /**
     * Compared with Common.CALL_FROM_CALLER to decide whether hint messages are sent and whether
     * the call screen is opened. On the callee side it is read from the invitation content, and
     * resetData zeroes it.
     */
    private int callFrom; //呼叫方
    private TimeCallback mTimeCallback; //计时回调
    private Timer durationTimer; //语音/视频计时器
    private TimerTask durationTask; //计时任务
    /**
     * Set only when joinChannel returns 0 and cleared by leaveAgoraChannel, so leaveChannel is
     * called on the engine at most once per join.
     */
    private boolean isJoin;
    private boolean check_break = true; // 检测视频是否中断
    private boolean showFloatBox; //是否展示悬浮框
    /**
     * Return code of the last engine leaveChannel call. It is sent to the backend as agora_status
     * and keeps its previous value when a reset happens without a joined channel.
     */
    private int leaveChannel; //离开频道的返回码

    // 单例
    private static AgoraProxy instance;
    /**
     * Main-thread handler. SDK callbacks and Timer ticks arrive on other threads and are posted
     * through it before any UI listener is called.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Timer yellowTimer;
    private TimerTask yellowTask;
    /**
     * Sent as isYellowHangup in the end-call report, then set back to 0 right after each report.
     */
    private int leaveYellow = 0; //是否因为鉴黄中断
    private YellowTimeCallback yellowTimeCallback;
    /**
     * Seconds left in the violation countdown. While it is above 0, startYellowTime ignores new
     * starts.
     */
    private static int yellowTime;
    /**
     * Time of the last resetData call, used to debounce VideoViewManager.onFacePause.
     */
    private long lastChangeTime = 0L;

    //获取实例单例
    public static synchronized AgoraProxy getInstance() {
        // Lazy creation under the class lock, so concurrent first calls share one instance.
        if (instance == null) {
            instance = new AgoraProxy();
        }
        return instance;
    }

    /**
     * 初始化呼叫引擎 (初始化一次即可)
     */
    public void initAgoraProxy() {
        // Creates the RTM client with only connection-state tracking. Its message and media
        // callbacks are left empty because only call invitations are used. Any failure, including
        // one from setEventListener, is rethrown as a RuntimeException, so the caller must treat
        // this as fatal.
        try {
            mRtmClient = RtmClient.createInstance(MyApplication.getInstance(), ApiUrls.AGORA_APP_ID, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) { //连接状态回调
                    LogUtils.d("initAgora -->> 初始化 " + " 连接状态回调" + " onConnectionStateChanged   state = ", state + " reason = " + reason);
                    connectionState = state;
                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, String s) {

                }

                @Override
                public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

                }

                @Override
                public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {
                }

                @Override
                public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {
                }

                @Override
                public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {
                }

                @Override
                public void onTokenExpired() {
                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
                }
            });
            // Registers this proxy rather than the UI listener. Every invitation event then
            // updates the shared state here before it is forwarded to mRtmCallListener.
            mRtmClient.getRtmCallManager().setEventListener(this);
        } catch (Exception e) {
            throw new RuntimeException("You need to check the RTM init process.");
        }
    }

    /**
     * 初始化引擎 (可重复调用)
     */
    public void createEngine() {
        // Builds the engine only when none exists, so repeated calls do nothing. resetData never
        // destroys the engine, so it lives on across calls.
        LogUtils.d(logTag, "  createEngine-->>>  ");
        try {
            if (mRtcEngine == null) {
                RtcEngineConfig config = new RtcEngineConfig();
                config.mContext = MyApplication.getInstance();
                config.mAppId = ApiUrls.AGORA_APP_ID;
                // All engine events go to mRtcEventHandler, which updates the call state and
                // relays to the UI listener.
                config.mEventHandler = mRtcEventHandler;
                mRtcEngine = RtcEngine.create(config);
                mRtcEngine.enableVideo();
                mRtcEngine.enableAudio();//启用音频,默认开启
                //开启本地音频
                mRtcEngine.enableLocalAudio(true);
            }
        } catch (Exception e) {
            // A failed creation is only logged and leaves mRtcEngine null. joinChannel then
            // returns false and the engine setters do nothing.
            e.printStackTrace();
            LogUtils.d(logTag, "  createEngine-->>>  Exception = " + e.getMessage());
        }
    }

    //获取频道Id
    public String getChannelId() {
        return channelId;
    }

    //设置频道Id
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * 获取 呼叫邀请
     *
     * @return mLocalInvitation
     */
    public LocalInvitation getLocalInvitation() {
        return mLocalInvitation;
    }

    //设置 呼叫邀请
    public void setLocalInvitation(LocalInvitation localInvitation) {
        this.mLocalInvitation = localInvitation;
    }

    /**
     * 获取 被叫邀请
     *
     * @return mRemoteInvitation
     */
    public RemoteInvitation getRemoteInvitation() {
        return mRemoteInvitation;
    }

    /**
     * Null until createEngine has succeeded.
     */
    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    //设置对方的imAccount
    public void setToImAccount(String toImAccount) {
        this.toImAccount = toImAccount;
    }

    //获取对方的imAccount
    public String getToImAccount() {
        return toImAccount;
    }

    //设置对方的姓名
    public void setToNick(String n) {
        this.toNick = n;
    }

    public String getToNick() {
        // Null is returned as "", and resetData also stores "", so the UI never receives null.
        return toNick == null ? "" : toNick;
    }

    //设置对方的头像
    public void setToAvatar(String a) {
        this.toAvatar = a;
    }

    public String getToAvatar() {
        return toAvatar == null ? "" : toAvatar;
    }

    //设置对方的userId
    public void setToUserId(int userId) {
        this.toUserId = userId;
    }

    public int getToUserId() {
        return toUserId;
    }

    //设置视频是否支持级试图
    public boolean isSupportFace() {
        return supportFace;
    }

    public void setSupportFace(boolean faceS) {
        this.supportFace = faceS;
    }

    //获取通话方
    public int getCallFrom() {
        return callFrom;
    }

    //视频鉴黄轮询配置
    private JhConfigBean jhConfig;

    /**
     * Read by enableVideoInspect. While this is null, content inspection is never turned on.
     */
    public void setJhConfigBean(JhConfigBean jhConfigBean) {
        this.jhConfig = jhConfigBean;
    }

    //自定义悬浮框
    public void setShowFloatBox(boolean showFloatBox) {
        this.showFloatBox = showFloatBox;
    }

    public boolean isShowFloatBox() {
        return showFloatBox;
    }

    /**
     * 设置通话状态
     *
     * @param callState 0:呼叫状态  1：通话中
     */

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public int getCallState() {
        return this.callState;
    }

    public void setFromLocal(boolean b) {
        this.fromLocal = b;
    }

    public int getCallType() {
        return callType;
    }

    //获取uId
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isOpenLocalAudio() {
        return openLocalAudio;
    }

    public void setOpenSpeaker(boolean openSpeaker) {
        this.openSpeaker = openSpeaker;
    }

    public boolean isOpenSpeaker() {
        return openSpeaker;
    }

    public int getFormSystem() {
        return formSystem;
    }

    public void setFormSystem(int formSystem) {
        this.formSystem = formSystem;
    }

    public long getTime() {
        return mTime;
    }

    // 用户发起 取消/拒绝/挂断
    public void handUpAllCall(final HangUpCallback callback) {
        // Ends the call in whatever phase it is in. In every branch the local state ends up reset,
        // and the callback only reports whether the SDK or leave step succeeded.
        LogUtils.d(logTag, "  handUpAllCall -->> mCallState = " + callState);
        switch (callState) {
            // Ringing. On the caller side a local invitation exists and is cancelled; on the
            // callee side a remote invitation exists and is refused.
            case 0: // 呼叫状态
                // 取消呼叫
                if (mRtmClient != null && mLocalInvitation != null) {
                    mRtmClient.getRtmCallManager().cancelLocalInvitation(mLocalInvitation, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void responseInfo) {
                            LogUtils.d(" 主叫取消邀请  onSuccess ");
                            // Both success and failure tell the backend and reset. A failed SDK
                            // cancel still leaves the app idle and only changes which callback
                            // method runs.
                            notifyCallStopped();
                            resetData();
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            LogUtils.d(" 主叫取消邀请 onFailure ");
                            notifyCallStopped();
                            resetData();
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    });
                } else if (mRtmClient != null && mRemoteInvitation != null) {
                    //拒绝呼叫
                    mRtmClient.getRtmCallManager().refuseRemoteInvitation(mRemoteInvitation, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            LogUtils.d(logTag, " 被叫拒接 onSuccess ");
                            notifyCallStopped();
                            resetData();
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            LogUtils.d(logTag, " 被叫拒接 onFailure ");
                            notifyCallStopped();
                            resetData();
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    });
                } else {
                    // Ringing with no invitation held, for example when it was already cleared.
                    // The call is simply reset and reported as a success.
                    resetData();
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
                break;
            case 1: // 通话状态
                // userLeaveChannel resets the call, leaves the RTC channel, sends the end report
                // and returns the leave code; 0 means the leave succeeded.
                int code = userLeaveChannel();
                if (code == 0) {
                    ToastUtil.showToast("已挂断通话");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    ToastUtil.showToast("挂断通话失败,请重试");
                    if (callback != null) {
                        callback.onError();
                    }
                }
                // Runs after the reset, which is fine because resetData keeps callType and
                // showFloatBox.
                hideFloatBoxes();
                break;
            // Idle (-1) or any other value: reset and report success.
            default:
                resetData();
                if (callback != null) {
                    callback.onSuccess();
                }
                hideFloatBoxes();
                break;
        }
    }

    //发送呼叫
    private void startInvitation(ConversationBean bean, final ResultCallback<Void> callback) {
        // Each guard returns after a toast without calling the callback, so the caller's callback
        // never fires in these cases.
        if (null == bean) {
            ToastUtil.showToast("获取对方信息失败");
            return;
        }
        if (Shareds.getInstance().getMyInfo() == null) {
            ToastUtil.showToast("获取您的信息失败,请稍后再试");
            return;
        }
        if (TextUtils.isEmpty(bean.getIm_account())) {
            ToastUtil.showToast("获取不到对方的聊天id");
            return;
        }
        final String im_account = bean.getIm_account();
        LogUtils.d(logTag, " identify = " + im_account);
        setFromLocal(true);
        if (mRtmClient == null) {
            ToastUtil.showToast("登录 Agora 失败");
            return;
        }
        // 创建本地呼叫邀请
        String channelId = null;
        // Channel id is my user id, the callee's user id and a timestamp joined by "|". For
        // example, user 12 calling 34 at timestamp T gets "12|34|T" for a sound call and
        // "12|34|T|1" for other call types.
        if (callType == Common.CALL_TYPE_SOUND) {
            channelId = Shareds.getInstance().getUserId() + "|" + bean.getUser_id() + "|" + Utils.currentTimeStamp();//频道Id=发信者Id+"|"+收信者Id+"|"+时间戳
        } else {
            channelId = Shareds.getInstance().getUserId() + "|" + bean.getUser_id() + "|" + Utils.currentTimeStamp() + "|1";
        }
        LogUtils.d(logTag, " channelId = " + channelId);
        LocalInvitation localInvitation = mRtmClient.getRtmCallManager().createLocalInvitation(bean.getIm_account());
        localInvitation.setChannelId(channelId);
        // The callee's onRemoteInvitationReceived reads these same Common keys back to learn the
        // caller's identity, the call type, callFrom and supportFace.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Common.KEY_IM_ACCOUNT, RongIMClient.getInstance().getCurrentUserId());
            jsonObject.put(Common.KEY_NICK, Shareds.getInstance().getMyInfo() != null ? Shareds.getInstance().getMyInfo().getNick_name() : "");
            jsonObject.put(Common.KEY_AVATAR, Shareds.getInstance().getMyInfo() != null ? Shareds.getInstance().getMyInfo().getAvatar() : "");
            jsonObject.put(Common.KEY_USER_ID, Shareds.getInstance().getUserId());
            jsonObject.put(Common.KEY_CALLTYPE, callType);
            jsonObject.put(Common.KEY_CALLFROM, callFrom);
            jsonObject.put(Common.KEY_SUPPORTFACE, supportFace);
            LogUtils.d(logTag, " jsonObject = " + jsonObject.toString());
        } catch (Exception e) {
            // A failed put leaves the content holding only the keys added before it.
            e.printStackTrace();
            LogUtils.d(logTag, " Exception = " + e.toString());
        }
        localInvitation.setContent(jsonObject.toString());
        // The state is stored before sending, so RTM callbacks and the call screen can read the
        // counterpart and channel. callState 0 marks ringing.
        setLocalInvitation(localInvitation);
        //设置生效
        setChannelId(channelId);
        setToImAccount(im_account);
        setToNick(bean.getNick_name());
        setToAvatar(bean.getAvatar());
        setToUserId(bean.getUser_id());
        setCallState(0);
        // 发送呼叫邀请-先查询是否登录
        Set<String> peers = new HashSet<>();
        // Queries the same account that QueryPeersCallback logs in with. A successful query sends
        // the invitation whatever it reports; error 102 first logs in again.
        peers.add(Shareds.getInstance().getImAccount());
        if (mRtmClient != null) {
            mRtmClient.queryPeersOnlineStatus(peers, new QueryPeersCallback(this, localInvitation, callback));
        } else {
            LogUtils.d(logTag, " mRtmClient = null");
        }
    }

    //发送邀请
    final void sendInvitation(LocalInvitation localInvitation, ResultCallback<Void> callback) {
        // Used by QueryPeersCallback and LoginCallback. When there is no client, nothing is sent
        // and the callback is never invoked.
        if (mRtmClient != null) {
            mRtmClient.getRtmCallManager().sendLocalInvitation(localInvitation, callback);
        }
    }

    //释放本地通话请求 (认为是初始化)
    public void resetData() {
        // Clears the per-call fields, stops the duration timer and leaves the RTC channel.
        // callType, channelId, toImAccount, toUserId, supportFace, showFloatBox, leaveYellow and
        // the violation countdown are kept. That is why end-call reporting can still run after a
        // reset.
        LogUtils.d(" resetData-->> ");
        mTime = 0;
        uid = 0;
        callFrom = 0;
        toNick = "";
        toAvatar = "";
        formSystem = 0;//不是系统发起的
        mLocalInvitation = null;
        mRemoteInvitation = null;
        callState = -1;
        routing = -1;
        openSpeaker = true;
        fromLocal = false;
        openLocalAudio = true;
        // Cancelling the Timer also stops its task. Both are nulled because a cancelled
        // java.util.Timer cannot schedule again.
        if (durationTimer != null) {
            durationTimer.cancel();
            mTime = 0;
            durationTimer = null;
        }
        if (durationTask != null) {
            durationTask.cancel();
            durationTask = null;
        }
        // Updates leaveChannel only when a channel was joined.
        leaveAgoraChannel();
        // 300 毫秒内重复调用时不再暂停
        if (System.currentTimeMillis() - lastChangeTime > 300) {
            lastChangeTime = System.currentTimeMillis();
            VideoViewManager.getInstance().onFacePause();
        }
        lastChangeTime = System.currentTimeMillis();
    }

    //通话状态扫描
    public void checkCallState(final CallStateCallback listener) {
        // Asks the backend whether a call is allowed. call_status 0 gives false, and any other
        // status shows the server tip and gives true. A missing data body or a failed request
        // gives false, so the caller goes on as if not busy.
        LogUtils.d(" 通话状态检测 checkCallState -->> ");
        com.lzy.okgo.OkGo.<LzyResponse<CallStateBean>>post(ApiUrls.CALL_STATE_URL)
                .cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallStateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallStateBean>> response) {
                        LogUtils.d(" 通话状态检测 onSuccess -->> ");
                        boolean isCall = false;
                        if (response != null && response.body().data != null) {
                            int call_status = response.body().data.getCall_status();
                            if (call_status == 0) {
                                isCall = false;
                            } else {
                                ToastUtil.showToast(response.body().data.getTip());
                                isCall = true;
                            }
                        }
                        if (listener != null) {
                            listener.onState(isCall);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallStateBean>> response) {
                        super.onError(response);
                        LogUtils.d(" 通话状态检测 onError ");
                        if (listener != null) {
                            listener.onState(false);
                        }
                    }
                });
    }

    //给用户发送消息
    public void setMessage(String targetId, int connect_staus, String content) {
        // Sends a call hint into the chat with the counterpart. Sound calls use the tell-hint type
        // and all other types use the video-hint type; both use msg_type 7 and media_type 0.
        // Callers pass connect_status 0 for the duration, 2 for cancelled or unanswered and 3 for
        // refused.
        LogUtils.d(logTag, "  setMessage -->  content = " + content);
        Message messageBean;
        if (callType == Common.CALL_TYPE_SOUND) {
            CustomTellHintBean textBean = new CustomTellHintBean();
            textBean.setMsg_type(7);
            CustomTellHintBean.ExtInfoBean extInfoBean = new CustomTellHintBean.ExtInfoBean();
            extInfoBean.setMedia_type(0);
            extInfoBean.setConnect_status(connect_staus);
            extInfoBean.setContent(content);
            textBean.setExt_info(extInfoBean);
            messageBean = new CustomTellHintMessage(textBean, targetId);
        } else {
            CustomVideoHintBean textBean = new CustomVideoHintBean();
            textBean.setMsg_type(7);
            CustomVideoHintBean.ExtInfoBean extInfoBean = new CustomVideoHintBean.ExtInfoBean();
            extInfoBean.setMedia_type(0);
            extInfoBean.setConnect_status(connect_staus);
            extInfoBean.setContent(content);
            textBean.setExt_info(extInfoBean);
            messageBean = new CustomVideoHintMessage(textBean, targetId);
        }
        RongIMClient.getInstance().sendMessage(messageBean.getMessage(), null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {//发送到服务器成功
                LogUtils.d(logTag, " 消息发送  onSuccess ");
                // Pushes the sent message into MessageEvent so that local chat views can show it.
                // Send errors are only logged.
                MessageEvent.getInstance().onNewMessage(message);
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.d(logTag, " 消息发送  onError -->> errorCode = " + errorCode.getMessage());
            }
        });
    }

    /**
     * 接听通话 (不中断校验)
     *
     * @param listener 回调
     */
    public void answerCall(final ResultCallback listener) {
        // Accepts the held remote invitation. When there is none, because the caller cancelled and
        // a reset cleared it, the listener gets onFailure with a null ErrorInfo, so listeners must
        // allow null.
        if (null != mRtmClient && null != mRemoteInvitation) {
            mRtmClient.getRtmCallManager().acceptRemoteInvitation(mRemoteInvitation, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    LogUtils.d(logTag, " 接受邀请 onSuccess ");
                    if (null != listener) {
                        listener.onSuccess(aVoid);
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    ToastUtil.showToast(Common.MSG_ANSWER_FAILED);
                    LogUtils.d(logTag, " 接受邀请  onFailure = " + errorInfo.getErrorCode());
                    if (null != listener) {
                        listener.onFailure(errorInfo);
                    }
                }
            });
        } else {
            ToastUtil.showToast("对方已挂断哦~");
            if (listener != null) {
                listener.onFailure(null);
            }
        }
    }

    //离开频道
    private void leaveAgoraChannel() {
        // Only a joined channel is left. The local preview is stopped first, which openPerView
        // skips for sound calls.
        if (isJoin && mRtcEngine != null) {
            openPerView(false);
            leaveChannel = mRtcEngine.leaveChannel();
            // Cleared so that later resets do not leave again or overwrite leaveChannel.
            isJoin = false;
            LogUtils.d(" leaveChannelStatus =  " + leaveChannel);
        }
    }

    //用户关闭通讯语音
    public int userLeaveChannel() {
        LogUtils.d(" userLeaveChannel -->> ");
        // Copies the call identity into CallRecordManager before resetData clears fromLocal. The
        // report below uses toUserId, channelId and callType, which the reset keeps.
        isSender = fromLocal;
        CallRecordManager.getInstance().setUserId(toUserId);
        CallRecordManager.getInstance().setCallType(callType);
        CallRecordManager.getInstance().setFormLocal(fromLocal);
        CallRecordManager.getInstance().setChannel_id(channelId);
        resetData();
        LogUtils.d(logTag, " stopHttpConnectCall -->> ");
        stopHttpConnectCall(toImAccount, isSender, leaveYellow);
        // Set back to 0 after the report, so the next call is reported as a normal hangup unless
        // it is set again.
        setLeaveYellow(0);
        LogUtils.d(" END_ALL_CALL ");
        // Leave code from the reset above, or the previous code when no channel was joined.
        return leaveChannel;
    }

    /**
     * Same reset without the call-record step. logout passes false, so no end report is sent.
     */
    public void userLeaveChannel(boolean stopHttpCall) {
        LogUtils.d(logTag, " isFromLocal =  " + fromLocal);
        isSender = fromLocal;
        resetData();
        if (stopHttpCall) {
            stopHttpConnectCall(toImAccount, isSender, leaveYellow);
            setLeaveYellow(0);
        }
    }

    // 停止计时
    public void stopYellowTime() {
        // Zeroing the counter lets the next startYellowTime run again.
        yellowTime = 0;
        if (yellowTask != null) {
            yellowTask.cancel();
            yellowTask = null;
        }
        if (yellowTimer != null) {
            yellowTimer.cancel();
            yellowTimer = null;
        }
    }

    /**
     * 鉴黄计时
     */
    public void startYellowTime(int times, YellowTimeCallback Callback) {
        // A countdown already running is not restarted, so repeated violation results do not
        // extend it.
        if (yellowTime > 0) {
            return;
        }
        yellowTime = times;
        if (yellowTask != null) {
            yellowTask.cancel();
        }
        // Runs on the Timer thread. It ticks at once and then every second, decrementing before
        // each report. With times=10 the first tick reports 9 and the tenth, at about 9 s, reports
        // 0. The next tick finds 0, cancels the task and reports 0 again.
        yellowTask = new TimerTask() {
            @Override
            public void run() {
                LogUtils.i(logTag, " yellowTime =  " + yellowTime);
                if (yellowTime > 0) {
                    yellowTime--;
                } else {
                    yellowTask.cancel();
                }
                if (Callback != null) {
                    Callback.getTime(yellowTime);
                }
            }
        };
        // The Timer is reused across starts. stopYellowTime cancels it and nulls it, so a fresh
        // Timer is built next time.
        if (yellowTimer == null) {
            yellowTimer = new Timer();
        }
        yellowTimer.schedule(yellowTask, 0, 1000);
    }

    //处理鉴黄检测结果，违规时开始倒计时，倒计时结束后挂断
    private void onInspectResult(int result) {
        // Result 2 or 3 shows a warning. Any result except 3 stops the countdown, and 3 starts a
        // 10-second countdown unless one is already running.
        LogUtils.d(logTag, "  onContentInspectResult = " + result);
        if (result == 2 || result == 3) {
            ToastUtil.showToast("违规警告！");
        }
        if (result != 3) {
            getInstance().stopYellowTime();
        } else {
            getInstance().startYellowTime(10, new YellowTimeCallback() {
                @Override
                public void getTime(int time) {
                    // Ticks come from the Timer thread and are posted to the main thread before
                    // reaching the screen's callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.d("  onInspectEvent  ", "  getTime =  " + time);
                            if (yellowTimeCallback != null) {
                                yellowTimeCallback.getTime(time);
                            }
                            // At 0 the call is hung up only while the floating box is shown.
                            // Otherwise the screen's callback is left to react.
                            if (time == 0 && showFloatBox) {
                                handUpAllCall(null);
                            }
                        }
                    });
                }
            });
        }
    }

    //是否检测视频中断
    public boolean getCheck_break() {
        return check_break;
    }

    public void setCheck_break(boolean check_break) {
        this.check_break = check_break;
    }

    //是否是呼出方
    public boolean isFromLocal() {
        return fromLocal;
    }

    /**
     * 计时
     */
    public void startDownTime() {
        // Restarts the call duration from 0. Cancelling the old Timer stops its task too.
        if (durationTimer != null) {
            durationTimer.cancel();
        }
        mTime = 0;
        durationTask = new TimerTask() {
            @Override
            public void run() {
                // Checked before the increment, so the backend is refreshed when mTime is 10, 20,
                // 30 and so on, about every 10 seconds. The first tick, at 0, is excluded.
                if (mTime >= 5 && mTime % 10 == 0) {
                    refreshCall();
                }
                mTime++;
                LogUtils.d("startDownTime", " mTime =  " + mTime);
                // For example, mTime 3725 gives "1:02:05" and mTime 75 gives "01:15".
                if (mTime >= 60 * 60) {
                    //时:分:秒
                    timeText = String.format("%d:%02d:%02d", mTime / (60 * 60), (mTime % (60 * 60)) / 60, mTime % 60);
                } else {
                    //分:秒
                    timeText = String.format("%02d:%02d", (mTime % (60 * 60)) / 60, mTime % 60);
                }
                // The tick runs on the Timer thread, and the text is delivered on the main thread.
                mHandler.post(() -> {
                    if (mTimeCallback != null) {
                        mTimeCallback.getTime(timeText);
                    }
                });
            }
        };
        // A new Timer is built each time because a cancelled Timer cannot be rescheduled.
        durationTimer = new Timer();
        if (durationTask != null) {
            durationTimer.schedule(durationTask, 0, 1000);
        }
    }

    /**
     * 发送通话时长消息
     *
     * @param imAccount 对方的私信account
     */
    private void sendChatDurationMessage(String imAccount, int call_minutes) {
        // Zero or negative minutes are still reported as one minute.
        if (call_minutes > 0) {
            setMessage(imAccount, 0, "聊天时长" + call_minutes + "分钟");
        } else {
            setMessage(imAccount, 0, "聊天时长1分钟");
        }
    }

    private void uploadLogFile() {//通话完成的话，上传日志
       LogFileUtils.putLogFile();
    }

    public void setTimeCallBack(TimeCallback callBack) {
        this.mTimeCallback = callBack;
    }

    //鉴黄倒计时回调 (the call screen; the countdown ticks reach it on the main thread)
    public void setYellowTimeCallback(YellowTimeCallback callback) {
        this.yellowTimeCallback = callback;
    }

    public void setLeaveYellow(int leaveYellow) {
        this.leaveYellow = leaveYellow;
    }

    /**
     * -1 until the engine reports a route.
     */
    public int getmRouting() {
        return routing;
    }

    /**
     * @param enabled Whether to enable the microphone
     */
    public void enableLocalAudio(boolean enabled) {
        // Nothing happens without an engine. openLocalAudio follows the request whatever status
        // the SDK returns.
        if ((mRtcEngine != null)) {
            int audioStatus = mRtcEngine.enableLocalAudio(enabled);//开启本地音频
            openLocalAudio = enabled;
            LogUtils.d(" audioStatus = " + audioStatus);
        }
    }

    /**
     * @param enable Whether to enable the loudspeaker
     */
    public void enableSpeaker(boolean enable) {
        // Without an engine openSpeaker keeps its value. Otherwise it is set before the SDK call.
        if (null == mRtcEngine) {
            return;
        }
        openSpeaker = enable;
        mRtcEngine.setEnableSpeakerphone(enable);
    }

    public void setVideoSource() {
        if (mRtcEngine != null) {
            LogUtils.d(logTag, "  setVideoSource -->>" + channelId);
            // Each call installs a new CustomVideoSource in place of the engine's current video
            // source.
            mRtcEngine.setVideoSource(new CustomVideoSource());
        }
    }

    /**
     * 设置频道场景和用户角色
     */
    public void setChannelProfile() {
        // Called from joinVideoCall on the supportFace path before joining. Without an engine it
        // does nothing.
        if (mRtcEngine != null) {
            mRtcEngine.setChannelProfile(1);
            mRtcEngine.setClientRole(1);
        }
    }

    /**
     * Holds only one listener, so setting a new one replaces the old. Null is allowed and every
     * forward checks for it.
     */
    public void setRtmCallListener(RtmCallEventListener listener) {
        if (null == listener) {
            LogUtils.d(logTag, " setCallListener -->> null ");
        } else {
            LogUtils.d(logTag, " setCallListener -->> 不为空 ");
        }
        mRtmCallListener = listener;
    }

    //设置 RTC 事件监听器
    public void setIRtcListener(IRtcEngineEventHandler callListener) {
        // Also gates the duration timer: onUserJoined starts startDownTime only when this listener
        // is set.
        mIRtcEngineEventListener = callListener;
        if (null == callListener) {
            LogUtils.d(" setIRtcListener null ");
        } else {
            LogUtils.d(" setIRtcListener 不为空 ");
        }
    }

    /**
     * Engine callbacks arrive off the main thread. Each one updates the shared state here, then
     * posts to the main thread before forwarding. onWarning is the exception and forwards directly
     * on the SDK thread.
     */
    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
            LogUtils.d(logTag, "onWarning -->> " + warn);
            if (null != mIRtcEngineEventListener) {
                mIRtcEngineEventListener.onWarning(warn);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) { //频道加入成功
            // Only logged. isJoin is set from joinChannel's return value instead.
            LogUtils.d(logTag, " onJoinChannelSuccess -->>  uid = " + uid);
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) { //uid远程用户进入频道
            LogUtils.d(logTag, " 对方接听成功 onUserJoined  uid = " + uid);
            // The call state switches to 1 at once on the SDK thread. The speaker is forced on and
            // the stream volume set before the UI is told.
            setCallState(1);
            setUid(uid);
            enableSpeaker(true);
            SoundUtils.getInstance().setSteamVolume();
            // startDownTime runs only when a listener is registered, so with no call screen no
            // duration is counted and no refresh is sent.
            mHandler.post(() -> {
                if (null != mIRtcEngineEventListener) {
                    startDownTime();
                    mIRtcEngineEventListener.onUserJoined(uid, elapsed);
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) { //uid远程主播已离开频道
            LogUtils.d(logTag, " onUserOffline  -->>  uid =  " + uid + " reason = " + reason);
            // Only reasons 0 and 1 end the call; other reasons only record the uid.
            setUid(uid);
            if (reason == 0 || reason == 1) {
                mHandler.post(() -> {
                    ToastUtil.showToast("对方已挂断通话");
                    if (null != mIRtcEngineEventListener) {
                        mIRtcEngineEventListener.onUserOffline(uid, reason);
                    }
                });
                // Runs at once on the SDK thread, so the reset and end report happen before the
                // posted UI forward runs.
                userLeaveChannel();
            }
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, final int state, final int reason, final int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            LogUtils.d(logTag, "远端视频状态 onRemoteVideoStateChanged -->> state = " + state + " ,reason = " + reason + ",uid = " + uid);
            // Only state 2 is forwarded to the UI, state 4 shows a toast, and other states are
            // only logged.
            if (state == 2) { //远端视频流正在接收解码
                mHandler.post(() -> {
                    if (null != mIRtcEngineEventListener) {
                        mIRtcEngineEventListener.onRemoteVideoStateChanged(uid, state, reason, elapsed);
                    }
                });
            } else if (state == 4) {
                ToastUtil.showToast("远端视频流播放失败");
            }

        }

        @Override
        public void onSnapshotTaken(String channel, int uid, String filePath, int width, int height, int errCode) {
            super.onSnapshotTaken(channel, uid, filePath, width, height, errCode);
            // Result is only logged.
            LogUtils.i(logTag, "视频截图结果回调:" + channel, uid, filePath, width, height, errCode);
        }

        @Override
        public void onContentInspectResult(final int result) { //检测结果回调
            super.onContentInspectResult(result);
            LogUtils.i(logTag, "onContentInspectResult = " + result);
            // Starts or stops the violation countdown, then forwards the raw result.
            onInspectResult(result);
            if (null != mIRtcEngineEventListener&& mHandler !=null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d( " onContentInspectResult -->>   handler.post  ");
                        mIRtcEngineEventListener.onContentInspectResult(result);
                    }
                });
            }
        }

        @Override
        public void onAudioRouteChanged(final int routing) { //当音频播放路由发生变化时，收到此回调。
            super.onAudioRouteChanged(routing);
            // Stored so getmRouting reflects the current route.
            AgoraProxy.this.routing = routing;
            LogUtils.d(logTag, " routing = " + routing);
            //根据音频路由更新外放状态
            if (routing == 1) {
                openSpeaker = false;
            } else if (routing == 3 || routing == 4) {
                openSpeaker = true;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mIRtcEngineEventListener) {
                        mIRtcEngineEventListener.onAudioRouteChanged(routing);
                    }
                }
            });
        }
    };

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {//返回给主叫
        // Caller side: the callee's client has the invitation. channelId is taken from it, and the
        // state stays ringing.
        channelId = localInvitation.getChannelId();
        LogUtils.d(logTag, "onLocalInvitationReceivedByPeer -->> " + "返回给主叫) 被叫已收到呼叫邀请 ");
        setCallState(0);
        mLocalInvitation = localInvitation;
        mHandler.post(() -> {
            if (mRtmCallListener != null) {
                mRtmCallListener.onLocalInvitationReceivedByPeer(localInvitation);
            }
        });
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String content) {
        // The logs only compare channel ids; the accepted invitation replaces the stored one
        // either way.
        LogUtils.d(logTag, "onLocalInvitationAccepted -->> " + " (返回给主叫) 邀请被叫,被叫已接受 ");
        if (mLocalInvitation != null) {
            LogUtils.d(logTag, "  getChannelId = " + channelId);
            LogUtils.d(logTag, "getChannelId old = " + mLocalInvitation.getChannelId());
            LogUtils.d(logTag, " getChannelId new = " + localInvitation.getChannelId());
        }
        // Call type 100 turns on content inspection on the caller side once the callee accepts.
        if (callType == 100) {
            enableVideoInspect();
        }
        // Set to 1 before any RTC join, so hanging up from here takes the leave-channel path.
        setCallState(1);
        mLocalInvitation = localInvitation;
        mHandler.post(() -> {
            if (mRtmCallListener != null) {
                mRtmCallListener.onLocalInvitationAccepted(localInvitation, content);
            } else {
                LogUtils.d("  mRtmCallListener == null");
            }
        });
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String content) {
        LogUtils.d(logTag, "onLocalInvitationRefused -->>" + "(返回给主叫) 对方拒接");
        mLocalInvitation = localInvitation;
        // Only the side whose callFrom equals CALL_FROM_CALLER writes the refusal hint into the
        // chat.
        if (callFrom == Common.CALL_FROM_CALLER) {
            setMessage(toImAccount, 3, "对方已拒绝");
        }
        mHandler.post(() -> {
            if (mRtmCallListener != null) {
                mRtmCallListener.onLocalInvitationRefused(localInvitation, content);
            }
        });
        // resetData runs synchronously while the UI forward is only posted, so the listener
        // already sees the reset state.
        resetData();
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        LogUtils.d(logTag, "onLocalInvitationCanceled -->> " + "(返回给主叫) 呼叫邀请已取消 ");
        mLocalInvitation = localInvitation;
        // Same pattern as refusal: hint message, posted forward, then a synchronous reset.
        if (callFrom == Common.CALL_FROM_CALLER) { // 主叫取消时发送消息给对方
            setMessage(toImAccount, 2, "已取消");
        }
        mHandler.post(() -> {
            if (mRtmCallListener != null) {
                mRtmCallListener.onLocalInvitationCanceled(localInvitation);
            }
        });
        resetData();
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        LogUtils.d("onLocalInvitationFailure -->>" + "(返回给主叫) 呼叫邀请失败 i = " + i);
        // A failed invitation is recorded in the chat as unanswered, with connect_status 2.
        if (callFrom == Common.CALL_FROM_CALLER) { // 呼叫失败时发送消息给对方
            setMessage(toImAccount, 2, "未接听");
        }
        mHandler.post(() -> {
            if (mRtmCallListener != null) {
                mRtmCallListener.onLocalInvitationFailure(localInvitation, i);
            }
        });
        resetData();
    }

    // 被叫端
    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        // Callee side: a new invitation replaces any previous call. The reset drops the old
        // invitation and leaves any joined channel before the new fields are set.
        LogUtils.d(logTag, "onRemoteInvitationReceived -->> " + "(返回给被叫)收到一个呼叫邀请 ");
        if (mRemoteInvitation != null) {
            LogUtils.d(logTag, " mRemoteInvitation = " + mRemoteInvitation.getState());
        }
        resetData();
        channelId = remoteInvitation.getChannelId();
        LogUtils.d(logTag, " channelId = " + channelId);
        setCallState(0);
        mRemoteInvitation = remoteInvitation;
        // Keys that are missing keep their current values. supportFace is the exception and
        // becomes false. resetData does not clear callType, so a missing call type keeps the last
        // call's type.
        if (!TextUtils.isEmpty(remoteInvitation.getContent())) {
            try {
                JSONObject jsonObject = new JSONObject(mRemoteInvitation.getContent());
                if (jsonObject.has(Common.KEY_IM_ACCOUNT)) {
                    toImAccount = jsonObject.getString(Common.KEY_IM_ACCOUNT);//toName 是对方信息。
                }
                if (jsonObject.has(Common.KEY_NICK)) {
                    toNick = jsonObject.getString(Common.KEY_NICK);//toName 是对方信息。
                }
                if (jsonObject.has(Common.KEY_AVATAR)) {
                    toAvatar = jsonObject.getString(Common.KEY_AVATAR);
                }
                if (jsonObject.has(Common.KEY_USER_ID)) {
                    toUserId = jsonObject.getInt(Common.KEY_USER_ID);
                }
                if (jsonObject.has(Common.KEY_CALLTYPE)) {
                    callType = jsonObject.getInt(Common.KEY_CALLTYPE);
                }
                if (jsonObject.has(Common.KEY_CALLFROM)) {
                    callFrom = jsonObject.getInt(Common.KEY_CALLFROM);
                }
                if (jsonObject.has(Common.KEY_SUPPORTFACE)) {
                    supportFace = jsonObject.getBoolean(Common.KEY_SUPPORTFACE); //是否支持级视屏
                } else {
                    supportFace = false;
                }
            } catch (JSONException e) {
                // Fields parsed before the bad key stay set; the rest keep their previous values.
                e.printStackTrace();
                LogUtils.d(logTag, "onRemoteInvitationReceived:  " + e.getMessage());
            }
        }
        wakeScreen(MyApplication.getInstance());
        // On API 23 and above the app is also brought to the front before the call screen starts.
        if (Build.VERSION.SDK_INT >= 23) { //安卓23 适配
            Utils.setTopApp(MyApplication.getInstance());
        }
        // Closes the fast-match and follow screens and their floating boxes so that the call
        // screen is on top.
        hideFastMatchFloats();
        // Call type 100 enables inspection and opens the video screen. Every other type opens the
        // sound screen. The screen is started before the listener forward is posted.
        if (callType == 100) {
            enableVideoInspect();
            VideoCallActivity.toActivity(); //直接开启视频通话页面
        } else {
            SoundCallActivity.toActivity();
        }
        mHandler.post(() -> {
            if (mRtmCallListener != null) {
                mRtmCallListener.onRemoteInvitationReceived(remoteInvitation);
            }
        });
    }

    // 准备鉴黄
    private void enableVideoInspect() { // 根据后台配置的频率来启动
        // Does nothing without a config or an engine. The interval comes from frequency, and
        // jhConfig.enable decides whether inspection is switched on or off.
        LogUtils.json(logTag, jhConfig);
        if (jhConfig != null) {
            ContentInspectConfig config = new ContentInspectConfig();
            config.extraInfo = "额外的扩展信息";
            config.moduleCount = 1;
            config.modules[0].type = 1;
            config.modules[0].interval = jhConfig.frequency;
            if (null != mRtcEngine) {
                boolean isInspect = mRtcEngine.enableContentInspect(jhConfig.enable, config);
                LogUtils.d(logTag, " 开启视频鉴黄  isInspect = " + isInspect + "---RtcEngine-vesion--" + RtcEngine.getSdkVersion() + "---RtmClient-vesion--" + RtmClient.getSdkVersion());
            }
        }
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        LogUtils.d(logTag, " onRemoteInvitationAccepted -->> (告诉被叫) 接受呼叫邀请成功");
        // Callee side: the accept reached the server, so the state becomes in call.
        setCallState(1);
        mRemoteInvitation = remoteInvitation;
        mHandler.post(() -> {
            if (mRtmCallListener != null) {
                mRtmCallListener.onRemoteInvitationAccepted(remoteInvitation);
            }
        });
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        LogUtils.d(logTag, " onRemoteInvitationRefused-->> (告诉被叫)拒绝呼叫邀请成功");
        // Acts only when the event's caller matches the held invitation. When that invitation was
        // already cleared, for example by a reset after handUpAllCall, or when it belongs to
        // another caller, nothing is forwarded or reset.
        if (mRemoteInvitation != null && remoteInvitation.getCallerId().equals(mRemoteInvitation.getCallerId())) {
            mRemoteInvitation = remoteInvitation;
            mHandler.post(() -> {
                if (mRtmCallListener != null) {
                    mRtmCallListener.onRemoteInvitationRefused(remoteInvitation);
                }
            });
            resetData();
        }
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        LogUtils.d(logTag, " onRemoteInvitationCanceled -->  (告诉被叫) 主叫已取消呼叫邀请");
        // Posted before the match check, so every callee-side cancel raises the event, including
        // events for an invitation already cleared.
        postLeakCallEvent();
        if (mRemoteInvitation != null && remoteInvitation.getCallerId().equals(mRemoteInvitation.getCallerId())) {
            mRemoteInvitation = remoteInvitation;
            mHandler.post(() -> {
                if (mRtmCallListener != null) {
                    mRtmCallListener.onRemoteInvitationCanceled(remoteInvitation);
                }
            });
            resetData();
        }
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
        LogUtils.d(logTag, " onRemoteInvitationFailure -->  (告诉被叫) 来自主叫的呼叫邀请失败");
        // Same as cancel: the event is always posted, and forwarding and reset happen only for the
        // matching caller.
        postLeakCallEvent();
        if (mRemoteInvitation != null && remoteInvitation.getCallerId().equals(mRemoteInvitation.getCallerId())) {
            mRemoteInvitation = remoteInvitation;
            mHandler.post(() -> {
                if (mRtmCallListener != null) {
                    mRtmCallListener.onRemoteInvitationFailure(remoteInvitation, i);
                }
            });
            resetData();
        }
    }


    //发现疑似漏单时发生
    private void postLeakCallEvent() {
        // Posted on EventBus's default bus.
        EventBus.getDefault().post(new LeakCallEvent());
    }

    /**
     * 开启 关闭本地预览
     */
    public void openPerView(boolean open) {
        // Sound calls and a missing engine skip the preview. The status is only logged.
        if (null == mRtcEngine) {
            LogUtils.d(logTag, " mRtcEngine = null ");
            return;
        }
        if (callType == Common.CALL_TYPE_SOUND) {
            return;
        }
        int status;
        if (open) {
            status = mRtcEngine.startPreview();
        } else {
            status = mRtcEngine.stopPreview();
        }
        LogUtils.d(logTag, " 是否 成功开启/关闭预览 = isOpen = " + open + " status = " + status);
    }

    public void refreshCall() {
        // Called from the duration Timer thread. It does nothing unless in call, so the first
        // request goes out at the 10-second check.
        if (callState != 1) {
            LogUtils.d("刷新通话状态 refreshCall --> 非通话中 callState = " + callState);
            return;
        }
        LogUtils.d(logTag, " 刷新通话状态 refreshCall --> chat_user_id = " + AgoraProxy.getInstance().getToUserId() + " ,call_type =" + callType);

        // call_type is sent as 1 for call type 100 and 0 for every other type. Results are only
        // logged.
        com.lzy.okgo.OkGo.<LzyResponse>post(ApiUrls.REFRESH_CALL_URL)
                .params("chat_user_id", AgoraProxy.getInstance().getToUserId())
                .params("call_type", AgoraProxy.getInstance().getCallType() != 100 ? 0 : 1)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LogUtils.d(logTag, " refreshCall -->> onSuccess");
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        LogUtils.d(logTag, " refreshCall -->> onError");
                    }
                });
    }

    private void notifyCallStopped() {
        // Backend notice for a call stopped while ringing. In handUpAllCall it runs before
        // resetData, but the fields it reads survive the reset anyway.
        String call_type = callType == 100 ? "1" : "0";
        LogUtils.d(logTag, " stopHttpCall -->> toUserId = " + toUserId);
        com.lzy.okgo.OkGo.<LzyResponse<CommonBean>>post(ApiUrls.STOP_CALL_URL)
                .params("chat_user_id", "" + toUserId)
                .params("call_type", call_type)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        LogUtils.d("stopHttpCall -->> ", "onSuccess");
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        LogUtils.d("stopHttpCall -->> ", "onError");
                    }
                });
    }

    //用户离开频道 主动发送挂断请求
    public void stopHttpConnectCall(final String imAccount, final boolean isCaller, final int isYellowHangup) {
        // Reports the end of a connected call. The URL is picked by callType 0 versus any other
        // type. agora_status is the last leave code and isYellowHangup marks a hangup caused by a
        // violation.
        LogUtils.d(logTag," stopHttpConnectCall toUserId = "+toUserId+", channelId = "+channelId+", leaveChannelStatus = "+leaveChannel+" isSender = "+isCaller+", callType = "+callType);
        com.lzy.okgo.OkGo.<LzyResponse<EndCallBean>>post(callType == 0 ? ApiUrls.END_SOUND_CALL_URL : ApiUrls.END_VIDEO_CALL_URL)
                .params("chat_user_id", toUserId)
                .params("agora_status", leaveChannel)
                .params("isYellowHangup", isYellowHangup) //鉴黄弹窗中断
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<EndCallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EndCallBean>> response) {
                        if (response != null && null != response.body().data) {
                            LogUtils.d(logTag, " stopHttpConnectCall onSuccess -->> isSend = " + isSender + "  data = " + new Gson().toJson(response.body().data));
                            // Only the dialling side writes the duration hint. For example, 3
                            // minutes sends "聊天时长3分钟" and posts CallEvaluateEvent(3); 1 minute
                            // sends the hint with no event; 0 minutes still sends the one-minute
                            // hint.
                            if (isCaller) {
                                sendChatDurationMessage(imAccount, response.body().data.getCall_minutes());
                            }
                            if (response.body().data.getCall_minutes() > 1) {
                                EventBus.getDefault().post(new CallEvaluateEvent(response.body().data.getCall_minutes()));
                            }
                            uploadLogFile();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<EndCallBean>> response) {
                        super.onError(response);
                        LogUtils.d(logTag, " stopHttpConnectCall onError -->> ");
                    }
                });
    }

    //加入语音通话频道
    public void joinSoundCall() {
        // channelId must already be set by the invitation flow.
        createEngine(); //创建引擎
        joinChannel(channelId); //加入RTC频道
    }

    //加入视频通话频道
    public void joinVideoCall() {
        // Inspection is enabled right after the engine exists and before the join. The local view
        // setup depends on supportFace.
        createEngine(); //创建引擎
        enableVideoInspect();
        // 更新本地VideoView的播放
        if (supportFace) {
            getInstance().setChannelProfile();
            VideoViewManager.getInstance().setFaceLocal();
        } else {
            VideoViewManager.getInstance().setAgoraLocal();
        }
        joinChannel(channelId); //加入RTC频道
    }

    //加入声音频道
    public boolean joinChannel(String channelId) { //频道id，
        // Joins with a null token and my user id as the RTC uid. Without an engine it returns
        // false; otherwise it returns true only for status 0, which is also the only case that
        // sets isJoin.
        boolean joinSuccess = false;
        if (mRtcEngine != null) {
            LogUtils.d(logTag, "  joinChannel -->> channelId = " + channelId + " userId = " + Shareds.getInstance().getUserId());
            int joinStatus = mRtcEngine.joinChannel(null, channelId, "Extra Optional Data", Shareds.getInstance().getUserId()); //第四个参数是我这边传递userId
            LogUtils.d(logTag, " joinChannel -->> joinStatus = " + joinStatus);
            // 加入成功, 返回 0
            if (joinStatus == 0) {
                isJoin = true;
            }
            if (joinStatus == 0) {
                joinSuccess = true;
            }
        }
        return joinSuccess;
    }

    //发起声音通话
    public void sendSoundCall(ConversationBean bean, int callFrom) {
        // callType is set before resetData, which keeps it, so the channel id and invitation
        // content carry it. callFrom is set after the reset because the reset zeroes it.
        callType = Common.CALL_TYPE_SOUND;
        resetData();
        this.callFrom = callFrom;
        startInvitation(bean, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                // The call screen opens only on a successful send and only when callFrom is
                // CALL_FROM_CALLER.
                if (AgoraProxy.getInstance().getCallFrom() == Common.CALL_FROM_CALLER) {
                    SoundCallActivity.toActivity();
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtil.showToast(Common.MSG_SEND_FAILED); // 发起通话失败
            }
        });
    }

    //发起一个视频通话
    public void sendVideoCall(ConversationBean bean, int callFrom, JhConfigBean jhConfigBean) {
        // Same order as sendSoundCall. jhConfig is also replaced, so a null argument means no
        // inspection for this call.
        callType = Common.CALL_TYPE_VIDEO;
        resetData();
        this.jhConfig = jhConfigBean;
        this.callFrom = callFrom;
        startInvitation(bean, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                if (callFrom == Common.CALL_FROM_CALLER) {
                    VideoCallActivity.toActivity();
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtil.showToast(Common.MSG_SEND_FAILED);
            }
        });
    }

    //唤醒屏幕
    private void wakeScreen(Context context) {
        // Only when the screen is off: ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is
        // acquired, and ON_AFTER_RELEASE keeps it lit a little longer after the release.
        PowerManager pManager = ((PowerManager) context.getSystemService(context.POWER_SERVICE));
        boolean screenOn = pManager.isInteractive();
        if (!screenOn) {
            PowerManager.WakeLock wl = pManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE | PowerManager.FULL_WAKE_LOCK, "bright");
            // 点亮屏幕
            wl.acquire(10 * 60 * 1000L /*10 minutes*/);
            // 释放
            wl.release();
        }
    }

    // 前往登录
    public void login(String userId) {
        // RTM login with a null token. The result is only logged. QueryPeersCallback logs in
        // separately when a send finds the client logged out.
        if (mRtmClient == null) return;
        LogUtils.d(logTag, " login -->> ");
        mRtmClient.login(null, userId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                LogUtils.d(logTag, "mRtmClient -->>", "login success!");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.e(logTag, "mRtmClient -->> ", "login failure! errorInfo=" + errorInfo.getErrorDescription());
            }
        });
    }

    // 前往登出
    public void logout() {
        // Logs out of RTM, then resets and leaves the channel without sending an end-call report.
        LogUtils.d(" logout -->> ");
        if (mRtmClient != null) {
            mRtmClient.logout(null);
        }
        userLeaveChannel(false);
    }

    /**
     * 隐藏快速匹配的悬浮框
     */
    private void hideFastMatchFloats() {
        // Finishes the fast-match and follow activities, then hides their floating boxes on the
        // top activity's UI thread. Any exception is printed and ignored.
        try {
            ActivityUtils.finishActivity(FastMatchActivity.class);
            ActivityUtils.finishActivity(FllowHeartCallActivity.class);
            ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FastFloatBoxView.getInstance().hideBoxFloatView();
                    FllowHeartBoxView.getInstance().hideBoxFloatView();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideFloatBoxes() {
        // Hides only the floating box that matches callType, and only while a floating box is
        // marked as shown.
        if (showFloatBox) {
            if (callType == Common.CALL_TYPE_SOUND) { // 收起语音悬浮框
                SoundFloatBoxView.getInstance().hideBoxFloatView();
            } else { //  收起视频悬浮框
                VideoFloatBoxView.getInstance().hideBoxFloatView();
            }
        }
    }
}
