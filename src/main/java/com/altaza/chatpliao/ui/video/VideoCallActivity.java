/*
 * Video form of the base call screen: it fills in the base's abstract views and hooks, moves the
 * local and remote SurfaceViews from VideoViewManager into its two containers, and adds the
 * violation countdown. onHold and onRelease bracket the time it holds the proxy listeners,
 * registering and dropping the EventBus subscriber and the yellow-time callback. Accepting a
 * normal call checks video permission and answers through AgoraProxy. Accepting a system call ends
 * it instead and leads to a recharge, with a call back remembered in CallState.
 */
package com.altaza.chatpliao.ui.video;

import android.app.Activity;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.agora.CallState;
import com.altaza.chatpliao.agora.Common;
import com.altaza.chatpliao.agora.VideoViewManager;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.dialog.PayDialog;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.view.CirImageView;

import com.blankj.utilcode.util.LogUtils;

import io.agora.rtc.IRtcEngineEventHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频通话页面 (the call itself as BaseCallActivity shows it). Besides the base it shows the two
 * videos, holds the violation-countdown listener and knows formSystem (1: a call the system shows
 * for a host who wants to talk to a user without coins; answering it leads to the recharge).
 */
public class VideoCallActivity extends BaseCallActivity {

    private FrameLayout flRemoteVideo;
    private FrameLayout flLocalVideo;
    private View layoutRinging;
    private View layoutInCall;
    private CirImageView ivHead;
    private TextView tvName;
    private TextView tvHint;
    private TextView tvCancel;
    private TextView tvAccept;
    private TextView tvPeerName;
    private TextView tvTime;
    private TextView tvYellowTip;
    private View llToPay;
    private ImageView ivSound;

    /**
     * Opens the screen for the call AgoraProxy holds. Called from the RTM callbacks, the float box
     * and MainActivity, so it starts from the application with NEW_TASK.
     */
    public static void toActivity() {
        start(VideoCallActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call;
    }

    @Override
    protected void init() {
        super.init();
        flRemoteVideo = findViewById(R.id.fl_remote_video);
        flLocalVideo = findViewById(R.id.fl_local_video);
        layoutRinging = findViewById(R.id.layout_ringing);
        layoutInCall = findViewById(R.id.layout_in_call);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvHint = findViewById(R.id.tv_hint);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAccept = findViewById(R.id.tv_accept);
        tvPeerName = findViewById(R.id.tv_peer_name);
        tvTime = findViewById(R.id.tv_time);
        tvYellowTip = findViewById(R.id.tv_yellow_tip);
        llToPay = findViewById(R.id.ll_to_pay);
        ivSound = findViewById(R.id.iv_sound);
        // All clicks go to this class's onClick, which handles tv_to_pay itself and passes every
        // other id to the base.
        View.OnClickListener clicks = this::onClick;
        tvCancel.setOnClickListener(clicks);
        tvAccept.setOnClickListener(clicks);
        findViewById(R.id.iv_small).setOnClickListener(clicks);
        findViewById(R.id.iv_calling_stop).setOnClickListener(clicks);
        findViewById(R.id.tv_to_pay).setOnClickListener(clicks);
        ivSound.setOnClickListener(clicks);
    }

    @Override
    protected TextView hintView() {
        return tvHint;
    }

    @Override
    protected TextView timeView() {
        return tvTime;
    }

    @Override
    protected View payBarView() {
        return llToPay;
    }

    @Override
    protected IRtcEngineEventHandler rtcListener() {
        return rtcListener;
    }

    @Override
    protected boolean isSystemCall() {
        // A formSystem of 1 marks the system call; any other value is a normal call.
        return AgoraProxy.getInstance().getFormSystem() == 1;
    }

    @Override
    protected void onHold() {
        // Registered only while this screen holds the proxy listeners and undone in onRelease, so
        // a screen that never held them never subscribes.
        EventBus.getDefault().register(this);
        AgoraProxy.getInstance().setYellowTimeCallback(this::onYellowTime);
        AgoraProxy.getInstance().createEngine();
    }

    @Override
    protected void onRelease() {
        EventBus.getDefault().unregister(this);
        AgoraProxy.getInstance().setYellowTimeCallback(null);
    }

    @Override
    protected void showPeer() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        tvName.setText(proxy.getToNick());
        tvPeerName.setText(proxy.getToNick());
        if (!TextUtils.isEmpty(proxy.getToAvatar())) {
            ImageLoadeUtils.loadImage(this, proxy.getToAvatar(), ivHead);
        }
    }

    @Override
    protected void showRinging() {
        layoutRinging.setVisibility(View.VISIBLE);
        layoutInCall.setVisibility(View.GONE);
        // Incoming shows the accept button and makes the cancel button read refuse; a system call
        // is always incoming, otherwise it is the side that did not place the call.
        boolean incoming = isSystemCall() || !AgoraProxy.getInstance().isFromLocal();
        tvAccept.setVisibility(incoming ? View.VISIBLE : View.GONE);
        tvCancel.setText(incoming ? R.string.call_refuse : R.string.call_cancel);
        tvHint.setText(incoming ? R.string.call_invite_video : R.string.call_waiting_video);
        // A system call shows no local preview while ringing.
        if (!isSystemCall()) {
            showLocalVideo();
        }
        // startRing returns at once while a ringtone is already playing, so refreshing the ringing
        // state does not restart it.
        startRing();
    }

    @Override
    protected void showInCall() {
        stopRing();
        layoutRinging.setVisibility(View.GONE);
        layoutInCall.setVisibility(View.VISIBLE);
        updateButtons();
        showLocalVideo();
        // A uid of 0 means the peer has not been met in the channel yet; its video is then
        // attached by onUserJoined.
        if (AgoraProxy.getInstance().getUid() != 0) {
            showRemoteVideo();
        }
    }

    private void showLocalVideo() {
        VideoViewManager.getInstance().initLocalVideo();
        attach(flLocalVideo, VideoViewManager.getInstance().getLocalView());
    }

    private void showRemoteVideo() {
        VideoViewManager.getInstance().initRemoteVideo();
        attach(flRemoteVideo, VideoViewManager.getInstance().getRemoteView());
    }

    private void attach(FrameLayout container, SurfaceView view) {
        // Nothing to do without a view or when it already sits in this container; otherwise it is
        // detached from its old parent first, since an Android view can have only one parent and
        // addView would throw.
        if (view == null || view.getParent() == container) {
            return;
        }
        VideoViewManager.getInstance().removeViewParent(view);
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void joinCall() {
        AgoraProxy.getInstance().joinVideoCall();
    }

    @Override
    protected void updateButtons() {
        ivSound.setSelected(!AgoraProxy.getInstance().isOpenLocalAudio());
        ivSound.setAlpha(AgoraProxy.getInstance().isOpenLocalAudio() ? 1f : 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_to_pay) {
            // The recharge link remembers the current call type for a call back before opening the
            // recharge dialog.
            markCallBack(AgoraProxy.getInstance().getCallType());
            new PayDialog(this, 0).show();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void accept() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        AgoraProxy proxy = AgoraProxy.getInstance();
        if (isSystemCall()) {
            // The host's call can only be answered after a recharge: remember whom to call back
            // once it is paid (MainActivity offers the redial on PAY_DG_SUCCESS_EVENT), end this
            // call and open the recharge on the screen below.
            stopRing();
            // The call back type is fixed to video here rather than read from the proxy.
            markCallBack(Common.CALL_TYPE_VIDEO);
            // handUpAllCall gets no callback and close follows at once; close's closing flag makes
            // any later close do nothing.
            proxy.handUpAllCall(null);
            close();
            // The dialog is shown only when the top activity is another screen, since this one is
            // finishing; otherwise no dialog appears.
            Activity top = ActivityUtils.getTopActivity();
            if (top != null && top != this) {
                new PayDialog(top, 0).show();
            }
            return;
        }
        // On denial the call keeps ringing and the accept button stays visible, so accept can be
        // tapped again.
        PermissionUtils.checkVideoPermission(this, granted -> {
            if (!granted) {
                ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
                return;
            }
            stopRing();
            tvHint.setText(R.string.call_connecting);
            // Hiding the accept button keeps a second answer from being sent while this one is
            // pending.
            tvAccept.setVisibility(View.GONE);
            AgoraProxy.getInstance().answerCall(new VideoJoinCallback(this));
        });
    }

    /**
     * Remembers the call to offer again after a recharge.
     */
    private void markCallBack(int callType) {
        // A peer id of 0 keeps the previously stored host id instead of overwriting it.
        if (AgoraProxy.getInstance().getToUserId() != 0) {
            CallState.lastHostUserId = AgoraProxy.getInstance().getToUserId();
        }
        CallState.lastCallType = callType;
        CallState.needCallBack = true;
    }

    @Override
    protected void showFloatBoxView() {
        // The box shows the videos itself.
        flLocalVideo.removeAllViews();
        // Clearing both containers detaches the SurfaceViews so the box can add them without a
        // second parent.
        flRemoteVideo.removeAllViews();
        VideoFloatBoxView.getInstance().showBoxFloatView();
    }

    @Override
    protected void hideFloatBoxView() {
        VideoFloatBoxView.getInstance().hideBoxFloatView();
    }

    /**
     * Violation countdown ticks (main thread). At 0 the call is ended as a violation.
     */
    private void onYellowTime(int time) {
        if (tvYellowTip == null) {
            return;
        }
        // Example: a tick of 5 shows the tip with 5; a tick of 0 or less hides it and ends the
        // call.
        if (time > 0) {
            tvYellowTip.setVisibility(View.VISIBLE);
            tvYellowTip.setText(getString(R.string.call_yellow_tip, time));
        } else {
            tvYellowTip.setVisibility(View.GONE);
            hangUpForViolation();
        }
    }

    private void hangUpForViolation() {
        // Returns when the call state is already -1, so the countdown reaching 0 and the server
        // event cannot both hang up. Otherwise the countdown is stopped first, and leave-yellow is
        // set to 1 before handUpAllCall runs.
        if (AgoraProxy.getInstance().getCallState() == -1) {
            return;
        }
        AgoraProxy.getInstance().stopYellowTime();
        AgoraProxy.getInstance().setLeaveYellow(1);
        AgoraProxy.getInstance().handUpAllCall(null);
        close();
    }

    //服务端鉴黄倒计时结束 (MessageEvent.showToast)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(MessageEventBus event) {
        // Only the tag YELLOW_BLOCK_TIME_DOWN_EVENT is handled; other events on the bus are
        // ignored.
        if ("YELLOW_BLOCK_TIME_DOWN_EVENT".equals(event.getTag())) {
            hangUpForViolation();
        }
    }

    /**
     * Handed to the proxy by the base while this screen holds the listeners.
     */
    private final IRtcEngineEventHandler rtcListener = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            LogUtils.d(" VideoCallActivity onUserJoined uid = " + uid);
            // A joined peer switches the screen to the in-call layout and attaches its video.
            showInCall();
            showRemoteVideo();
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // The proxy has already left the channel and told the server.
            close();
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            // Every state change re-runs the attach, which returns at once when the view is
            // already in place.
            showRemoteVideo();
        }

        @Override
        public void onContentInspectResult(int result) {
            // Any result other than 3 hides the violation tip; a result of 3 leaves it as the
            // countdown set it.
            if (result != 3 && tvYellowTip != null) {
                tvYellowTip.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // init sets both containers together, so one null check covers both; removing their views
        // detaches the SurfaceViews before this screen goes.
        if (flLocalVideo != null) {
            flLocalVideo.removeAllViews();
            flRemoteVideo.removeAllViews();
        }
        super.onDestroy();
    }
}
