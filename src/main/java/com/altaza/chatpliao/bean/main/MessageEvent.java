/*
 * Connects the RongIM client to the rest of the app. A single instance registers itself for
 * received, recalled and blocked messages, for connection-status changes and for log callbacks,
 * and passes them on to subscribers. Received messages are re-posted to the Handler's thread.
 * There, each command message of type "RC:CmdMsg" carries JSON whose msg_type picks an action: an
 * EventBean sent through the shared Observable, an EventBus post, leaving the Agora channel, or a
 * popup over the current top activity. Other online messages go to PushUtil and the observers,
 * while offline ones are folded into one notification at the end of a batch. A video-invitation
 * popup starts a chain of call-state check, permission check, an OkGo request and
 * AgoraProxy.sendVideoCall, and server error codes from that request are turned into dialogs.
 */
package com.altaza.chatpliao.bean.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.VideoInvitationPayPopBean;
import com.altaza.chatpliao.bean.VideoInvitationPopBean;
import com.altaza.chatpliao.bean.YellowTipBean;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.gift.ReWardBean;
import com.altaza.chatpliao.bean.guide.ClearMsgBean;
import com.altaza.chatpliao.bean.guide.DialogGuideWomanCallBean;
import com.altaza.chatpliao.bean.me.AccostAutoBean;
import com.altaza.chatpliao.bean.me.AccostAutoEvent;
import com.altaza.chatpliao.bean.message.CallBean;
import com.altaza.chatpliao.bean.message.CallToPayBean;
import com.altaza.chatpliao.bean.message.MaleOnline;
import com.altaza.chatpliao.bean.rongpush.DailyTaskDoBean;
import com.altaza.chatpliao.bean.rongpush.DailyTaskFinishBean;
import com.altaza.chatpliao.bean.rongpush.ImproveInfoBean;
import com.altaza.chatpliao.bean.rongpush.ImproveInfoSuccessBean;
import com.altaza.chatpliao.bean.rongpush.WithDrawCanBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.dialog.ChatGuideAccostDialog;
import com.altaza.chatpliao.dialog.VideoInvitationPayPop;
import com.altaza.chatpliao.dialog.VideoInvitationPop;
import com.altaza.chatpliao.dialog.RechargeTipDialog;
import com.altaza.chatpliao.dialog.pushPop.CashOutTipPop;
import com.altaza.chatpliao.dialog.pushPop.RedPackDoTipPop;
import com.altaza.chatpliao.dialog.pushPop.RedPackFinishTipPop;
import com.altaza.chatpliao.dialog.pushPop.TaskCandoTipPop;
import com.altaza.chatpliao.dialog.pushPop.TaskSuccessTipPop;
import com.altaza.chatpliao.dialog.ConfirmDialog;
import com.altaza.chatpliao.dialog.TwoButtonDialog;
import com.altaza.chatpliao.listener.CallStateCallback;
import com.altaza.chatpliao.event.CommentNotifyEvent;
import com.altaza.chatpliao.event.FirstCallPayEvent;
import com.altaza.chatpliao.event.GetUserInfoEvent;
import com.altaza.chatpliao.event.GuideWomanCallEvent;
import com.altaza.chatpliao.event.ReWardGiftEvent;
import com.altaza.chatpliao.event.VideoCallGiftEvent;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.eventbean.QuickChatBean;
import com.altaza.chatpliao.ui.login.BindPhoneActivity;
import com.altaza.chatpliao.ui.me.activity.PayMoneyActivity;
import com.altaza.chatpliao.utils.LoadingDialogUtil;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.PushUtil;
import com.altaza.chatpliao.utils.RxTimerUtil;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ToastUtil;

import com.hjq.xtoast.XToast;
import com.lzy.okgo.model.Response;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four RongIM listener interfaces and extends the receive-listener wrapper, so this one
 * object is the target of every registration made in the constructor.
 */
public class MessageEvent extends RongIMClient.OnReceiveMessageWrapperListener implements RongIMClient.OnRecallMessageListener, RongIMClient.ConnectionStatusListener, IRongCoreListener.MessageBlockListener, RongIMClient.RCLogInfoListener {

    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile MessageEvent instance = null;
    /**
     * Static and reassigned by every constructor run. After clear() and a new getInstance,
     * observers added to the earlier Observable no longer receive anything sent through
     * mObservable.
     */
    private static MyObservable mObservable;
    /**
     * new Handler() binds to the Looper of the thread that runs the constructor and throws on a
     * thread without one. The first getInstance call therefore decides which thread runs
     * onReceived's work; calling it first from the main thread keeps the popups and toasts below
     * on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the last recharge dialog so showPopRechargeTip can dismiss it before building the next
     * one.
     */
    private RechargeTipDialog myDialog15;
    private VideoInvitationPop videoInvitationPop;
    /**
     * Last balance popup; videoInvitationPayPop dismisses it before replacing it, and its confirm
     * button leaves it open.
     */
    private VideoInvitationPayPop videoInvitationPayPop;
    /**
     * Latest popup of each kind. The show methods below overwrite these without dismissing the
     * earlier one, and nothing else in this class reads them.
     */
    private RedPackDoTipPop showRedPackDoTipPop;
    private RedPackFinishTipPop redPackFinishTipPop;
    private TaskSuccessTipPop taskSuccessTipPop;
    private TaskCandoTipPop taskCandoTipPop;

    /**
     * Registers this object for received, recalled, connection, log and block callbacks, then
     * creates a fresh Observable. Because mObservable is static, constructing again discards every
     * observer registered so far.
     */
    private MessageEvent() {
        RongIMClient.setOnReceiveMessageListener(this);
        RongIMClient.setOnRecallMessageListener(this);
        RongIMClient.setConnectionStatusListener(this);
        RongIMClient.setRCLogInfoListener(this);
        RongIMClient.getInstance().setMessageBlockListener(this);
        mObservable = new MyObservable();
    }

    /**
     * The unsynchronized first check keeps the usual path lock-free. The second check inside the
     * lock stops two threads that both saw null from building two instances, which would register
     * the listeners twice and reset mObservable.
     */
    public static MessageEvent getInstance() {
        if (null == instance) {
            synchronized (MessageEvent.class) {
                if (null == instance) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Observable.setChanged is protected, so this subclass exposes it. Observable.notifyObservers
     * does nothing unless the changed flag is set, and it clears the flag after notifying. That is
     * why every notify site in this class calls doSetChanged immediately before notifyObservers.
     */
    public static class MyObservable extends Observable {
        void doSetChanged() {
            setChanged();
        }
    }

    /**
     * Observers are notified synchronously on the thread that sends. The argument may be an
     * EventBean, a RongIM Message or a ConnectionStatus, so update implementations have to check
     * its type before using it.
     */
    public void addObserver(Observer observer) {
        mObservable.addObserver(observer);
    }

    /**
     * Must be passed the same Observer object that was added; otherwise the Observable keeps its
     * reference and keeps notifying it.
     */
    public void deleteObserver(Observer observer) {
        mObservable.deleteObserver(observer);
    }

    /**
     * Only forgets the singleton reference. The current object stays registered with RongIMClient
     * and keeps its Handler and popup fields until a later getInstance builds a new instance,
     * whose constructor registers again and resets mObservable.
     */
    public void clear() {
        instance = null;
    }

    /**
     * Lets other code force a conversation refresh. Observers get an EventBean with the handUpdate
     * flag set, delivered on the caller's thread rather than through mHandler.
     */
    public void handUpdateConversation() {
        mObservable.doSetChanged();
        EventBean eventBean = new EventBean();
        eventBean.setHandUpdate(true);
        mObservable.notifyObservers(eventBean);
    }


    /**
     * Returns at once and does all handling in a Runnable on mHandler's thread, so the parameters
     * are captured as effectively final values. Posted Runnables run in the order they were
     * posted. left and hasPackage are read only for offline messages, where they detect the end of
     * the offline batch.
     */
    @Override
    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // These three guards drop null messages, messages without content and those with
                // an empty object name, which the dispatch below keys on.
                if (message == null) {
                    return;
                }
                if (message.getContent() == null) {
                    return;
                }
                if (TextUtils.isEmpty(message.getObjectName())) {
                    return;
                }
                // Serializes the whole message with a new Gson instance on every receipt, for
                // debug logging only.
                LogUtils.d(" onReceived ", "message = " + new Gson().toJson(message));
                CommandMessage commandMessage = null;
                // Command messages are handled only when online. An offline "RC:CmdMsg" skips this
                // branch and the push branch and lands in the offline counting below, so its
                // msg_type is never acted on.
                if (!offline && message.getObjectName() != null && message.getObjectName().equals("RC:CmdMsg")) {
                    // Content of another class under the command object name is treated as having
                    // no command, and the message is ignored.
                    if (!(message.getContent() instanceof CommandMessage) || message == null || message.getContent() == null) {
                        commandMessage = null;
                    } else {
                        commandMessage = (CommandMessage) message.getContent();
                    }
                    // A command with null or empty data is skipped without any event or log.
                    if (commandMessage != null && !TextUtils.isEmpty(commandMessage.getData())) {
                        try {
                            // The JSONObject constructor throws on data that is not a JSON object,
                            // and getString throws when msg_type is missing. Both end in the catch
                            // at the bottom, so such a command is logged and dropped. msg_type is
                            // therefore non-null in every comparison below.
                            JSONObject jsonObject = new JSONObject(commandMessage.getData());
                            String msg_type = jsonObject.getString("msg_type");
                            LogUtils.d("onReceived = ", "msg_type=" + msg_type);
                            // Each branch matches one msg_type exactly. A type not listed falls
                            // through the whole chain and has no effect beyond the log line above.
                            if (msg_type.equals("msg_lack_coin")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_lack_coin(true);
                                sendEventBean(eventBean);
                            } else if (msg_type.equals("msg_no_coin")) {
                                // The Agora channel is left before anything else, then a fixed
                                // toast is shown and observers receive the same leave flag that
                                // msg_hangup_call sends.
                                AgoraProxy.getInstance().userLeaveChannel();
                                ToastUtil.showToast("您的账户没有余额了");
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_leave(true);
                                sendEventBean(eventBean);
                            } else if (msg_type.equals("msg_enough_coin")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_enough_coin(true);
                                sendEventBean(eventBean);
                            } else if (msg_type.equals("msg_hangup_call")) {
                                // Server-side hangup: the channel is left and observers are told
                                // through the leave flag before the optional tip is read. A
                                // malformed msg_obj therefore only loses the toast.
                                LogUtils.d(" msg_type = 服务端主动挂断 ");
                                AgoraProxy.getInstance().userLeaveChannel();
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_leave(true);
                                sendEventBean(eventBean);
                                // The tip toast needs both msg_obj and its tip key; either one
                                // missing just skips the toast.
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj.has("tip")) {
                                        ToastUtil.showToast(msgObj.getString("tip"));
                                    }
                                }
                            } else if (msg_type.equals("msg_hangup_called")) {
                                // Unlike msg_hangup_call, this branch leaves the channel and shows
                                // the optional tip but sends no EventBean, so observers are not
                                // told about it.
                                AgoraProxy.getInstance().userLeaveChannel();
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj.has("tip")) {
                                        ToastUtil.showToast(msgObj.getString("tip"));
                                    }
                                }
                            } else if (msg_type.equals("msg_change_host_for_new")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setChange_host_for_new(true);
                                sendEventBean(eventBean);
                            } else if (msg_type.equals("msg_change_host_for_quick")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_change_host_for_quick(true);
                                sendEventBean(eventBean);
                            } else if (msg_type.equals("msg_chat_limit")) {
                                // Nothing happens without msg_obj. getInt throws when chat_user_id
                                // is missing or not numeric, so the event is sent only with a
                                // usable id.
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    int chat_user_id = msgObj.getInt("chat_user_id");
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_chat_limit(true);
                                    eventBean.setChat_user_id(chat_user_id);
                                    sendEventBean(eventBean);
                                }
                            } else if (msg_type.equals("msg_call_over")) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    // getInt("new_free") is required; if it is missing, the
                                    // JSONException skips both events. With new_free equal to 1,
                                    // observers get two notifications in order: first the new-user
                                    // flag, then the plain call-over flag. Any other value sends
                                    // only the second.
                                    if (msgObj.getInt("new_free") == 1) {
                                        EventBean eventBean = new EventBean();
                                        eventBean.setNew_user_msg_call_over(true);
                                        sendEventBean(eventBean);
                                    }
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_call_over(true);
                                    sendEventBean(eventBean);
                                }
                            } else if (msg_type.equals("msg_keep_waiting")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_keep_waiting(true);
                                sendEventBean(eventBean);
                            } else if (msg_type.equals("msg_online_tip")) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    EventBean eventBean = new EventBean();
                                    // The boolean setter marks the event kind and the object
                                    // setter attaches the parsed payload. The event goes out only
                                    // when msg_obj exists and Gson returns a MaleOnline.
                                    eventBean.setMaleOnline(true);
                                    MaleOnline maleOnline = new Gson().fromJson(msgObj.toString(), MaleOnline.class);
                                    LogUtils.d( " 男用户上线 -->> ");
                                    if (maleOnline != null) {
                                        eventBean.setMaleOnline(maleOnline);
                                        sendEventBean(eventBean);
                                    }
                                }
                            } else if ("msg_new_notice".equals(msg_type)) {
                                //新消息提醒
                                EventBean eventBean = new EventBean();
                                // msg_new_notice reaches observers as a flag. The two gift
                                // branches that follow instead post a bean.message EventBean
                                // carrying a string tag on EventBus and do not touch the
                                // observers.
                                eventBean.setMsg_new_notice(true);
                                sendEventBean(eventBean);
                            } else if ("msg_auto_receive_gift".equals(msg_type)) {
                                //通知送礼成功
                                EventBus.getDefault().post(new com.altaza.chatpliao.bean.message.EventBean("refresh_message"));
                            } else if ("msg_auto_expire_gift".equals(msg_type)) {
                                //礼物过期通知
                                EventBus.getDefault().post(new com.altaza.chatpliao.bean.message.EventBean("refresh_out_time"));
                            } else if ("msg_pop_recharge_tip".equals(msg_type)) {
                                //充值提醒-弹出式
                                String tip1 = "今日充值即可获得以下特权";
                                String tip2 = "今日无限发送私信";
                                String btntext = "获得3分钟免费音视频通话优惠券";
                                // The defaults above apply to each missing key, but the popup is
                                // shown only when msg_obj exists. For example, msg_obj
                                // {"tip1":"A"} shows "A" with the default second line and button
                                // text, while a command without msg_obj shows nothing.
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj.has("tip1")) {
                                        tip1 = msgObj.getString("tip1");
                                    }
                                    if (msgObj.has("tip2")) {
                                        tip2 = msgObj.getString("tip2");
                                    }
                                    if (msgObj.has("btn_text")) {
                                        btntext = msgObj.getString("btn_text");
                                    }
                                    showPopRechargeTip(tip1, tip2, btntext);
                                }
                            } else if ("msg_user_coin_change".equals(msg_type)) {
                                // A coin change reaches both channels: observers get the flag, and
                                // EventBus subscribers get a GetUserInfoEvent, which carries no
                                // payload.
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_user_coin_change(true);
                                sendEventBean(eventBean);
                                EventBus.getDefault().post(new GetUserInfoEvent());
                            } else if ("msg_moment_msg".equals(msg_type)) {
                                // Reaches EventBus subscribers only; observers are not notified.
                                EventBus.getDefault().post(new CommentNotifyEvent());
                            } else if ("msg_call_video_to_pay".equals(msg_type)) {
                                // Unlike the other branches, this one parses the whole data string
                                // rather than msg_obj into CallToPayBean, then forwards only that
                                // bean's msg_obj inside a FirstCallPayEvent.
                                if (commandMessage.getData() != null) {
                                    LogUtils.d( " getData =  " + commandMessage.getData());
                                    CallToPayBean callToPayBean = new Gson().fromJson(commandMessage.getData(), CallToPayBean.class);
                                    if (callToPayBean != null) {
                                        EventBus.getDefault().post(new FirstCallPayEvent(callToPayBean.getMsg_obj()));
                                    }
                                }
                            } else if ("msg_send_gift_tip".equals(msg_type)) {
                                LogUtils.d( " 透传 MSG_SEND_GIFT_TIP ");
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    // getJSONObject throws instead of returning null, so a msg_obj
                                    // that is not an object ends in the catch below. The bean is
                                    // posted as a ReWardGiftEvent whenever Gson yields one.
                                    if (msgObj != null) {
                                        ReWardBean reWardBean = new Gson().fromJson(msgObj.toString(), ReWardBean.class);
                                        if (reWardBean != null) {
                                            EventBus.getDefault().post(new ReWardGiftEvent(reWardBean));
                                        }
                                    }
                                }
                            } else if ("msg_host_call_video_tip".equals(msg_type)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj != null) {
                                        // Same pattern as the gift tip: msg_obj is parsed into a
                                        // DialogGuideWomanCallBean and wrapped in a
                                        // GuideWomanCallEvent on EventBus.
                                        DialogGuideWomanCallBean dialogGuideWomanCallBean = new Gson().fromJson(msgObj.toString(), DialogGuideWomanCallBean.class);
                                        if (dialogGuideWomanCallBean != null) {
                                            EventBus.getDefault().post(new GuideWomanCallEvent(dialogGuideWomanCallBean));
                                        }
                                    }
                                }
                            } else if ("msg_clear_msg_list".equals(msg_type)) {
                                //清空消息列表
                                if (jsonObject.has("msg_obj")) {
                                    // The parsed ClearMsgBean is itself the EventBus event, so
                                    // subscribers match on that class.
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj != null) {
                                        ClearMsgBean clearMsgBean = new Gson().fromJson(msgObj.toString(), ClearMsgBean.class);
                                        if (clearMsgBean != null) {
                                            EventBus.getDefault().post(clearMsgBean);
                                        }
                                    }
                                }
                            } else if ("msg_hit_loop".equals(msg_type)) {
                                //用户自动搭讪
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    // JSONObject.toString of an empty object is "{}", not an empty
                                    // string. An empty msg_obj therefore takes the else branch,
                                    // where Gson builds a bean with default fields, and the event
                                    // is posted with true rather than false.
                                    if (msgObj == null || TextUtils.isEmpty(msgObj.toString())) {
                                        EventBus.getDefault().post(new AccostAutoEvent(null, false));
                                    } else {
                                        AccostAutoBean reWardBean = new Gson().fromJson(msgObj.toString(), AccostAutoBean.class);
                                        if (reWardBean != null) {
                                            EventBus.getDefault().post(new AccostAutoEvent(reWardBean, true));
                                        } else {
                                            EventBus.getDefault().post(new AccostAutoEvent(null, false));
                                        }
                                        // The same msg_obj names the targets (list) and the greetings
                                        // (auto_msgs): MainActivity sends them (QuickChatEvent).
                                        QuickChatBean quickChatBean = new Gson().fromJson(msgObj.toString(), QuickChatBean.class);
                                        if (quickChatBean != null && quickChatBean.getList() != null) {
                                            // fromMan is true only when cached user info exists
                                            // and its gender is not 0. The bean is posted only
                                            // when its list parsed to non-null.
                                            quickChatBean.setFromMan(Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0);
                                            EventBus.getDefault().post(quickChatBean);
                                        }
                                    }
                                }
                            } else if ("msg_video_gift_tip".equals(msg_type)) {
                                //视频聊天中主播收到的礼物 -> 消息类型
                                if (jsonObject.has("msg_obj")) {
                                    // The msg_obj JSON maps directly onto VideoCallGiftEvent,
                                    // which is posted as is; an empty-string check cannot match,
                                    // as noted for msg_hit_loop.
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj == null || TextUtils.isEmpty(msgObj.toString())) {
                                    } else {
                                        VideoCallGiftEvent videoCallGiftEvent = new Gson().fromJson(msgObj.toString(), VideoCallGiftEvent.class);
                                        if (videoCallGiftEvent != null) {
                                            EventBus.getDefault().post(videoCallGiftEvent);
                                        }
                                    }
                                }
                            } else if ("msg_call_invitation_tip".equals(msg_type)) {
                                // 视频弹窗
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj == null || TextUtils.isEmpty(msgObj.toString())) {
                                    } else {
                                        VideoInvitationPopBean videoInvitationPopBean = new Gson().fromJson(msgObj.toString(), VideoInvitationPopBean.class);
                                        // An invitation without a title is ignored; otherwise a
                                        // new invitation popup is built on the current top
                                        // activity.
                                        if (videoInvitationPopBean != null && !TextUtils.isEmpty(videoInvitationPopBean.title)) {
                                            videoInvitationPop(videoInvitationPopBean);
                                        }
                                    }
                                }
                            } else if ("msg_account_balance_isinsufficient_tip".equals(msg_type)) {
                                //余额提醒
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj == null || TextUtils.isEmpty(msgObj.toString())) {
                                    } else {
                                        VideoInvitationPayPopBean invitationPayPopBean = new Gson().fromJson(msgObj.toString(), VideoInvitationPayPopBean.class);
                                        // Requires a non-empty title; the popup replaces any
                                        // earlier balance popup held in videoInvitationPayPop.
                                        if (invitationPayPopBean != null && !TextUtils.isEmpty(invitationPayPopBean.title)) {
                                            videoInvitationPayPop(invitationPayPopBean);
                                        }
                                    }
                                }
                            } else if ("video_yellow_tip".equals(msg_type)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj == null || TextUtils.isEmpty(msgObj.toString())) {
                                    } else {
                                        YellowTipBean invitationPayPopBean = new Gson().fromJson(msgObj.toString(), YellowTipBean.class);
                                        // Requires a non-empty tip. showToast then adds its own
                                        // checks on the top activity and on a countdown already
                                        // running.
                                        if (invitationPayPopBean != null && !TextUtils.isEmpty(invitationPayPopBean.tip)) {
                                            showToast(invitationPayPopBean);
                                        }
                                    }
                                }
                            } else if ("daily_task_tip".equals(msg_type)) {
                                // 弹窗
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj == null || TextUtils.isEmpty(msgObj.toString())) {
                                    } else {
                                        DailyTaskDoBean invitationPayPopBean = new Gson().fromJson(msgObj.toString(), DailyTaskDoBean.class);
                                        // The daily-task prompt needs a non-empty task_id, and so
                                        // does the finish prompt below.
                                        if (invitationPayPopBean != null && !TextUtils.isEmpty(invitationPayPopBean.task_id)) {
                                            showTaskDoPop(invitationPayPopBean);
                                        }
                                    }
                                }
                            } else if ("daily_task_finish_tip".equals(msg_type)) {
                                // 弹窗
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj == null || TextUtils.isEmpty(msgObj.toString())) {
                                    } else {
                                        DailyTaskFinishBean dailyTaskFinishBean = new Gson().fromJson(msgObj.toString(), DailyTaskFinishBean.class);
                                        if (dailyTaskFinishBean != null && !TextUtils.isEmpty(dailyTaskFinishBean.task_id)) {
                                            showTaskFinishPop(dailyTaskFinishBean);
                                        }
                                    }
                                }
                            } else if ("user_auto_msg".equals(msg_type)) {
                                // 弹窗
                                new ChatGuideAccostDialog(ActivityUtils.getTopActivity()).show();
                            } else if ("improve_info".equals(msg_type)) {
                                // 弹窗
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj == null || TextUtils.isEmpty(msgObj.toString())) {
                                    } else {
                                        ImproveInfoBean improveInfoBean = new Gson().fromJson(msgObj.toString(), ImproveInfoBean.class);
                                        // Needs a non-empty title. Each accepted command opens
                                        // another RedPackDoTipPop.
                                        if (improveInfoBean != null && !TextUtils.isEmpty(improveInfoBean.title)) {
                                            showRedPackDoTipPop(improveInfoBean);
                                        }
                                    }
                                }
                            } else if ("improve_info_finish".equals(msg_type)) {
                                // 弹窗
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj == null || TextUtils.isEmpty(msgObj.toString())) {
                                    } else {
                                        ImproveInfoSuccessBean improveInfoSuccessBean = new Gson().fromJson(msgObj.toString(), ImproveInfoSuccessBean.class);
                                        if (improveInfoSuccessBean != null && !TextUtils.isEmpty(improveInfoSuccessBean.title)) {
                                            // The finish popup is deferred by 1500 ms through
                                            // RxTimerUtil; the callback shows it and then cancels
                                            // the timer itself.
                                            RxTimerUtil.timer(1500, new RxTimerUtil.IRxNext() {
                                                @Override
                                                public void doNext(long number) {
                                                    showRedPackFinishTipPop(improveInfoSuccessBean);
                                                    RxTimerUtil.cancel();
                                                }
                                            });
                                        }
                                    }
                                }
                            } else if ("withdraw_can".equals(msg_type)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj == null || TextUtils.isEmpty(msgObj.toString())) {
                                    } else {
                                        WithDrawCanBean withDrawCanBean = new Gson().fromJson(msgObj.toString(), WithDrawCanBean.class);
                                        if (withDrawCanBean != null && !TextUtils.isEmpty(withDrawCanBean.title)) {
                                            // Built inline and not stored in a field, so nothing
                                            // in this class can dismiss it later. Outside taps and
                                            // drags are disabled, as for the other popups.
                                            new com.lxj.xpopup.XPopup.Builder(ActivityUtils.getTopActivity())
                                                    .isClickThrough(false)
                                                    .enableDrag(false)
                                                    .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                                                    .dismissOnTouchOutside(false)
                                                    .asCustom(new CashOutTipPop(ActivityUtils.getTopActivity(), withDrawCanBean)).show();

                                        }
                                    }
                                }

                            } else if ("real_avatar_pop".equals(msg_type)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj == null || TextUtils.isEmpty(msgObj.toString())) {
                                    } else {
                                        ImproveInfoSuccessBean improveInfoSuccessBean = new Gson().fromJson(msgObj.toString(), ImproveInfoSuccessBean.class);
                                        if (improveInfoSuccessBean != null && !TextUtils.isEmpty(improveInfoSuccessBean.title)) {
                                            // Reuses ImproveInfoSuccessBean and the red-pack
                                            // finish popup with the same 1500 ms delay as
                                            // improve_info_finish.
                                            RxTimerUtil.timer(1500, new RxTimerUtil.IRxNext() {
                                                @Override
                                                public void doNext(long number) {
                                                    showRedPackFinishTipPop(improveInfoSuccessBean);
                                                    RxTimerUtil.cancel();
                                                }
                                            });
                                        }
                                    }
                                }
                            } else if ("new_girl_reply".equals(msg_type)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj == null || TextUtils.isEmpty(msgObj.toString())) {
                                    } else {
                                        ImproveInfoSuccessBean improveInfoSuccessBean = new Gson().fromJson(msgObj.toString(), ImproveInfoSuccessBean.class);
                                        if (improveInfoSuccessBean != null && !TextUtils.isEmpty(improveInfoSuccessBean.title)) {
                                            // Same bean and popup as improve_info_finish, but
                                            // shown immediately with no timer.
                                            showRedPackFinishTipPop(improveInfoSuccessBean);
                                        }
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            // Any JSON failure aborts only the rest of the current branch. Events
                            // already sent, or a channel already left, stay in effect.
                            LogUtils.d( " JSONException e = " + e.toString());
                            e.printStackTrace();
                        }
                    }
                } else if (!offline && message.getObjectName() != null && message.getObjectName().equals("VC:PUSH_MSG")) {
                    // Online push-type messages go only to PushUtil; observers do not see them.
                    PushUtil.getInstance().PushNotify(message);
                } else {
                    // Offline messages cause nothing individually. Only when hasPackage is false
                    // and left is 0, which marks the last one, do observers get a single
                    // outLineMessage event. For example, a batch arriving with left 2, 1, 0 and no
                    // further package notifies once, on the third.
                    if (offline) {
                        //离线消息全部收取完毕后只通知一次
                        if (!hasPackage && left == 0) {
                            LogUtils.d("main", "mObservable.doSetChanged()");
                            mObservable.doSetChanged();
                            EventBean eventBean = new EventBean();
                            eventBean.setOutLineMessage(true);
                            mObservable.notifyObservers(eventBean);
                        }
                    } else {
                        // An ordinary online message first triggers a push notification, then
                        // reaches observers as the raw Message.
                        PushUtil.getInstance().PushNotify(message);
                        mObservable.doSetChanged();
                        mObservable.notifyObservers(message);
                    }
                }
            }
        });
        // The false is returned before the Runnable runs, so it never depends on how the message
        // was handled.
        return false;
    }

    /**
     * Public, so other code can push an EventBean to observers directly. Delivery happens
     * synchronously on the caller's thread.
     */
    public void sendEventBean(EventBean eventBean) {
        mObservable.doSetChanged();
        mObservable.notifyObservers(eventBean);
    }

    /**
     * Runs on the thread the client calls it on, not through mHandler. Observers receive the
     * recalled Message itself, the same type they get for new messages.
     */
    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
        mObservable.doSetChanged();
        mObservable.notifyObservers(message);
        return false;
    }

    /**
     * Lets other code feed a Message into the same observer stream as received ones, without going
     * through PushUtil.
     */
    public void onNewMessage(Message message) {
        mObservable.doSetChanged();
        mObservable.notifyObservers(message);
    }

    @Override
    public void onRCLogInfoOccurred(String s) {

    }

    /**
     * Connection status changes are passed straight to observers on the callback thread, without
     * going through mHandler.
     */
    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        LogUtils.d("MessageEvent", "连接监听 == " + connectionStatus);
        mObservable.doSetChanged();
        mObservable.notifyObservers(connectionStatus);
    }

    @Override
    public void onMessageBlock(BlockedMessageInfo blockedMessageInfo) {
        // Blocked-message information goes only to EventBus, wrapped with a string tag that
        // subscribers match on.
        EventBus.getDefault().post(new MessageEventBus("BLOCK_THIRD_EVENT", blockedMessageInfo));
    }

    /**
     * 充值提醒-弹出式
     *
     * @param tip1
     * @param tip2
     * @param btntext
     */
    public void showPopRechargeTip(String tip1, String tip2, String btntext) {
        // The earlier dialog is dismissed even when no top activity exists. In that case the
        // method returns with nothing new shown, and the field still points at the dismissed
        // dialog.
        if (myDialog15 != null) {
            myDialog15.dismiss();
        }
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }
        myDialog15 = new RechargeTipDialog(ActivityUtils.getTopActivity());
        // setCancelable(false) is applied before show. The button's listener dismisses the dialog
        // and then opens PayMoneyActivity.
        myDialog15.setCancelable(false);
        myDialog15.setContentText(tip1);
        myDialog15.setContentText2(tip2);
        myDialog15.setContentText3(btntext);
        myDialog15.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog15.dismiss();
                ActivityUtils.startActivity(PayMoneyActivity.class);
            }
        });
        myDialog15.show();
    }

    /**
     * 视频弹窗
     *
     * @param videoInvitationPopBean
     */
    public void videoInvitationPop(VideoInvitationPopBean videoInvitationPopBean) {
        // Built on the top activity at call time with dragging, touch-through and outside-tap
        // dismissal turned off. Cancel only dismisses, while confirm dismisses first and then
        // starts the call chain in toCallVideo.
        VideoInvitationPop videoInvitationPop = (VideoInvitationPop) new com.lxj.xpopup.XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new VideoInvitationPop(ActivityUtils.getTopActivity(), videoInvitationPopBean));
        videoInvitationPop.setOnItemClickLis(new VideoInvitationPop.OnItemClickListener() {
            @Override
            public void onCancel() {
                videoInvitationPop.dismiss();
            }

            @Override
            public void onSure() {
                videoInvitationPop.dismiss();
                toCallVideo(videoInvitationPopBean);
            }
        });
        videoInvitationPop.show();

    }

    /**
     * 未在通话中时检查视频权限，再发起视频通话
     *
     * @param videoInvitationPopBean
     */
    private void toCallVideo(VideoInvitationPopBean videoInvitationPopBean) {
        // The call-state check comes first, so accepting an invitation while in a call does
        // nothing; only after that is the video permission requested.
        AgoraProxy.getInstance().checkCallState(new CallStateCallback() {
            @Override
            public void onState(boolean inCall) {
                if (inCall) {
                    return;
                }
                // The top activity is cast to FragmentActivity for the permission request. It is
                // read again when permission is granted, so the call uses whichever activity is on
                // top at that moment.
                PermissionUtils.checkVideoPermission((FragmentActivity) ActivityUtils.getTopActivity(), granted -> {
                    if (granted) {
                        callVideo(videoInvitationPopBean, ActivityUtils.getTopActivity());
                    } else {
                        ToastUtil.showToast(CallConstants.NO_PERMISSION_TIP);
                    }
                });
            }
        });
    }

    /**
     * 发起视频通话
     *
     * @param hostUIDBean
     * @param mContext
     */
    private void callVideo(VideoInvitationPopBean hostUIDBean, Context mContext) {
        // A null bean or a host_user_id of 0 ends here before any request is made.
        if (hostUIDBean == null || hostUIDBean.host_user_id == 0) {
            return;
        }
        // The request is tagged with the application instance, so it can be cancelled by that tag
        // independently of any activity.
        com.lzy.okgo.OkGo.<LzyResponse<CallBean>>post(ApiUrls.CALL_VIDEO)
                .params("host_user_id", "" + hostUIDBean.host_user_id)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // A null context, or a response without data or user_info, ends handling
                        // before the loading dialog is closed or any call is placed.
                        if (mContext == null) {
                            return;
                        }
                        if (response == null || response.body().data == null || response.body().data.getUser_info() == null) {
                            return;
                        }
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // A support_face of exactly 1 enables face support on AgoraProxy, and any
                        // other value disables it. It is set before sendVideoCall is called.
                        AgoraProxy.getInstance().setSupportFace(response.body().data.getSupport_face() == 1 ? true : false);
                        AgoraProxy.getInstance()
                                .sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_TYPE_VIDEO, response.body().data.jHConfig);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        // The loading dialog is closed first, whatever the error. Only a
                        // MyServerException is examined for its code.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        if (response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            // Each recognised code builds its own dialog on mContext with the
                            // server message as hint. 100010 offers BindPhoneActivity; 100007,
                            // 100008 and 100009 build identical dialogs offering PayMoneyActivity;
                            // 100013 and 100014 show a TwoButtonDialog with no action, and only
                            // 100013 sets its cancel text.
                            if (myServerException.getCode() == 100010) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去绑定");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (myServerException.getCode() == 100007) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, PayMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (myServerException.getCode() == 100008) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, PayMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (myServerException.getCode() == 100013) {
                                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(mContext, "温馨提示");
                                twoButtonDialog.setShowHint(myServerException.getMsg());
                                twoButtonDialog.setCancalText("确定");
                                twoButtonDialog.show();
                            } else if (myServerException.getCode() == 100009) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, PayMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (myServerException.getCode() == 100014) {
                                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(mContext, "温馨提示");
                                twoButtonDialog.setShowHint(myServerException.getMsg());
                                twoButtonDialog.show();
                            } else {
                                // Unrecognised server codes, and exceptions of any other type,
                                // fall back to JsonCallback's default error handling.
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * 余额不足弹窗
     *
     * @param videoInvitationPayPopBean
     */
    public void videoInvitationPayPop(VideoInvitationPayPopBean videoInvitationPayPopBean) {
        // Any earlier popup is dismissed, and each call builds a new one from the current top
        // activity and the given bean.
        if (videoInvitationPayPop != null) {
            videoInvitationPayPop.dismiss();
        }
        videoInvitationPayPop = (VideoInvitationPayPop) new com.lxj.xpopup.XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new VideoInvitationPayPop(ActivityUtils.getTopActivity(), videoInvitationPayPopBean));
        // Cancel dismisses the popup, while confirm opens PayMoneyActivity and leaves it as it is.
        // It stays in the field until a cancel or the next call dismisses it.
        videoInvitationPayPop.setOnItemClickLis(new VideoInvitationPayPop.OnItemClickListener() {
            @Override
            public void onCancel() {
                videoInvitationPayPop.dismiss();
            }

            @Override
            public void onSure() {
                ActivityUtils.startActivity(PayMoneyActivity.class);
            }
        });
        videoInvitationPayPop.show();
    }

    /**
     * Builds a new popup on every call. The earlier one stored in the field is overwritten, not
     * dismissed.
     */
    public void showRedPackDoTipPop(ImproveInfoBean improveInfoBean) {
        showRedPackDoTipPop = (RedPackDoTipPop) new com.lxj.xpopup.XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new RedPackDoTipPop(ActivityUtils.getTopActivity(), improveInfoBean));
        showRedPackDoTipPop.show();
    }

    /**
     * Shared by three msg_types: improve_info_finish and real_avatar_pop reach it after a 1500 ms
     * delay, and new_girl_reply reaches it at once.
     */
    public void showRedPackFinishTipPop(ImproveInfoSuccessBean improveInfoBean) {
        redPackFinishTipPop = (RedPackFinishTipPop) new com.lxj.xpopup.XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new RedPackFinishTipPop(ActivityUtils.getTopActivity(), improveInfoBean));
        redPackFinishTipPop.show();
    }


    /**
     * Same construction as the other prompts; the previous TaskCandoTipPop reference is simply
     * replaced.
     */
    public void showTaskDoPop(DailyTaskDoBean improveInfoBean) {
        taskCandoTipPop = (TaskCandoTipPop) new com.lxj.xpopup.XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new TaskCandoTipPop(ActivityUtils.getTopActivity(), improveInfoBean));
        taskCandoTipPop.show();
    }

    /**
     * Shown for daily_task_finish_tip with a non-empty task_id; the earlier reference is replaced
     * without a dismiss.
     */
    public void showTaskFinishPop(DailyTaskFinishBean improveInfoBean) {
        taskSuccessTipPop = (TaskSuccessTipPop) new com.lxj.xpopup.XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new TaskSuccessTipPop(ActivityUtils.getTopActivity(), improveInfoBean));
        taskSuccessTipPop.show();
    }

    /**
     * True while a countdown toast runs. It is reset only when the countdown reaches -1, so at
     * most one countdown started here runs at a time.
     */
    private boolean showing = false;

    /**
     * 视频通话页面中显示倒计时提示
     *
     * @param yellowTipBean
     */
    public void showToast(YellowTipBean yellowTipBean) {
        // Matches the top activity's simple class name, so the tip appears only over an activity
        // named VideoCallActivity. Under any other activity it is dropped, not deferred.
        if (!"VideoCallActivity".equals(ActivityUtils.getTopActivity().getClass().getSimpleName())) {
            return;
        }
        // A tip that arrives while a countdown is running is dropped, not queued.
        if (showing) {
            return;
        }
        XToast xToast = new XToast<>(ActivityUtils.getTopActivity());
        // The duration is (time + 1) seconds, so time 5 gives 6000 ms, one second longer than the
        // countdown text needs. The text is tip, the number and endtip joined without separators.
        xToast.setGravity(Gravity.CENTER)
                .setView(R.layout.toast_layout)
                .setDuration((yellowTipBean.time + 1) * 1000)
                .setOutsideTouchable(true)
                .setText(R.id.tv_content, yellowTipBean.tip + yellowTipBean.time + yellowTipBean.endtip)
                .setOnClickListener(R.id.tv_content, new com.hjq.xtoast.XToast.OnClickListener<View>() {
                    @Override
                    public void onClick(XToast<?> toast, View view) {
                    }
                })
                .show();
        showing = true;
        // Each tick rewrites the label with time minus the tick number. With time 5 the label
        // counts down, and at tick number 6 the remainder becomes -1, which ends the countdown.
        RxTimerUtil.interval(1000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                LogUtils.i("AgoraProxy", yellowTipBean.time - number);
                if (xToast != null) {
                    xToast.setText(R.id.tv_content, yellowTipBean.tip + (yellowTipBean.time - number) + yellowTipBean.endtip);
                }
                // When the remainder falls to -1 or below, the flag is cleared, an EventBus event
                // with a fixed string tag announces the end, and the shared timer is cancelled.
                if (-1 >= yellowTipBean.time - number) {
                    showing = false;
                    EventBus.getDefault().post(new MessageEventBus("YELLOW_BLOCK_TIME_DOWN_EVENT", "YELLOW_BLOCK_TIME_DOWN_EVENT"));
                    RxTimerUtil.cancel();
                }
            }
        });
    }
}
