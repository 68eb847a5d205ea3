package com.altaza.chatpliao.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.agora.CallState;
import com.altaza.chatpliao.agora.Common;
import com.altaza.chatpliao.agora.VideoViewManager;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.dialog.PayDialog;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.listener.HangUpCallback;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.view.CirImageView;

import f.p.b.a;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频通话页面. Everything it shows comes from AgoraProxy: the peer (toNick / toAvatar), the side
 * (isFromLocal), the state (0 ringing, 1 in call) and formSystem (1: a call the system shows for a
 * host who wants to talk to a user without coins; answering it leads to the recharge). While open it
 * holds the proxy's RTM, RTC, timer and violation-countdown listeners; the float box takes them over
 * when the screen is folded away (iv_small / back).
 */
public class VideoCallActivity extends BaseActivity implements RtmCallEventListener, Observer {

    /**
     * The screen that currently holds the proxy listeners; an older instance that is destroyed
     * later must not clear them.
     */
    private static VideoCallActivity current;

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

    private Ringtone ringtone;
    private boolean closing;

    /**
     * Opens the screen for the call AgoraProxy holds. Called from the RTM callbacks, the float box
     * and MainActivity, so it starts from the application with NEW_TASK.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), VideoCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call;
    }

    @Override
    protected void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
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
        View.OnClickListener clicks = this::onClick;
        tvCancel.setOnClickListener(clicks);
        tvAccept.setOnClickListener(clicks);
        findViewById(R.id.iv_small).setOnClickListener(clicks);
        findViewById(R.id.iv_calling_stop).setOnClickListener(clicks);
        findViewById(R.id.tv_to_pay).setOnClickListener(clicks);
        ivSound.setOnClickListener(clicks);
    }

    @Override
    protected void initData() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        // Back from the float box: it gives up the listeners before this screen takes them.
        VideoFloatBoxView.getInstance().hideBoxFloatView();
        proxy.setShowFloatBox(false);
        if (proxy.getCallState() == -1 && proxy.getFormSystem() != 1) {
            // The call ended before the screen came up.
            finish();
            return;
        }
        current = this;
        EventBus.getDefault().register(this);
        MessageEvent.getInstance().addObserver(this);
        proxy.setRtmCallListener(this);
        proxy.setIRtcListener(rtcListener);
        proxy.setTimeCallBack(time -> {
            if (!TextUtils.isEmpty(time) && tvTime != null) {
                tvTime.setText(time);
            }
        });
        proxy.setYellowTimeCallback(this::onYellowTime);
        proxy.createEngine();
        showPeer();
        refreshState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new invitation for the screen already on top (SINGLE_TOP).
        if (current == this) {
            showPeer();
            refreshState();
        }
    }

    private void showPeer() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        tvName.setText(proxy.getToNick());
        tvPeerName.setText(proxy.getToNick());
        if (!TextUtils.isEmpty(proxy.getToAvatar())) {
            ImageLoadeUtils.loadImage(this, proxy.getToAvatar(), ivHead);
        }
    }

    /**
     * Ringing (state 0, or a system call) or in call (state 1). An accepted call whose channel this
     * side has not met the peer in yet (the fast match and the float box hand over right after the
     * acceptance) is joined here.
     */
    private void refreshState() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        if (proxy.getFormSystem() == 1 || proxy.getCallState() == 0) {
            showRinging();
        } else if (proxy.getCallState() == 1) {
            showInCall();
            if (proxy.getUid() == 0) {
                proxy.joinVideoCall();
            }
        }
    }

    private void showRinging() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        layoutRinging.setVisibility(View.VISIBLE);
        layoutInCall.setVisibility(View.GONE);
        boolean incoming = proxy.getFormSystem() == 1 || !proxy.isFromLocal();
        tvAccept.setVisibility(incoming ? View.VISIBLE : View.GONE);
        tvCancel.setText(incoming ? R.string.call_refuse : R.string.call_cancel);
        tvHint.setText(incoming ? R.string.call_invite_video : R.string.call_waiting_video);
        if (proxy.getFormSystem() != 1) {
            showLocalVideo();
        }
        startRing();
    }

    private void showInCall() {
        stopRing();
        layoutRinging.setVisibility(View.GONE);
        layoutInCall.setVisibility(View.VISIBLE);
        updateSoundIcon();
        showLocalVideo();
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
        if (view == null || view.getParent() == container) {
            return;
        }
        VideoViewManager.getInstance().removeViewParent(view);
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void updateSoundIcon() {
        ivSound.setSelected(!AgoraProxy.getInstance().isOpenLocalAudio());
        ivSound.setAlpha(AgoraProxy.getInstance().isOpenLocalAudio() ? 1f : 0.5f);
    }

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel || id == R.id.iv_calling_stop) {
            hangUp();
        } else if (id == R.id.tv_accept) {
            accept();
        } else if (id == R.id.iv_small) {
            showFloatBox();
        } else if (id == R.id.iv_sound) {
            AgoraProxy.getInstance().enableLocalAudio(!AgoraProxy.getInstance().isOpenLocalAudio());
            updateSoundIcon();
        } else if (id == R.id.tv_to_pay) {
            markCallBack(AgoraProxy.getInstance().getCallType());
            new PayDialog(this, 0).show();
        }
    }

    /**
     * Cancels (caller ringing), refuses (callee ringing) or ends (in call) the call.
     */
    private void hangUp() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        stopRing();
        AgoraProxy.getInstance().handUpAllCall(new HangUpCallback() {
            @Override
            public void onSuccess() {
                close();
            }

            @Override
            public void onError() {
                close();
            }
        });
    }

    private void accept() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        AgoraProxy proxy = AgoraProxy.getInstance();
        if (proxy.getFormSystem() == 1) {
            // The host's call can only be answered after a recharge: remember whom to call back
            // once it is paid (MainActivity offers the redial on PAY_DG_SUCCESS_EVENT), end this
            // call and open the recharge on the screen below.
            stopRing();
            markCallBack(Common.CALL_TYPE_VIDEO);
            proxy.handUpAllCall(null);
            close();
            Activity top = ActivityUtils.getTopActivity();
            if (top != null && top != this) {
                new PayDialog(top, 0).show();
            }
            return;
        }
        PermissionUtils.checkVideoPermission(this, granted -> {
            if (!granted) {
                ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
                return;
            }
            stopRing();
            tvHint.setText(R.string.call_connecting);
            tvAccept.setVisibility(View.GONE);
            AgoraProxy.getInstance().answerCall(new VideoJoinCallback(this));
        });
    }

    /**
     * Remembers the call to offer again after a recharge.
     */
    private void markCallBack(int callType) {
        if (AgoraProxy.getInstance().getToUserId() != 0) {
            CallState.lastHostUserId = AgoraProxy.getInstance().getToUserId();
        }
        CallState.lastCallType = callType;
        CallState.needCallBack = true;
    }

    /**
     * Folds the call into the float box; the box takes the listeners and this screen closes.
     */
    private void showFloatBox() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            ToastUtil.showToast(getString(R.string.call_float_permission));
            return;
        }
        AgoraProxy proxy = AgoraProxy.getInstance();
        if (proxy.getCallState() == -1) {
            close();
            return;
        }
        stopRing();
        flLocalVideo.removeAllViews();
        flRemoteVideo.removeAllViews();
        release();
        proxy.setShowFloatBox(true);
        VideoFloatBoxView.getInstance().showBoxFloatView();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (AgoraProxy.getInstance().getCallState() == 1) {
            showFloatBox();
        }
        // While ringing the screen stays: cancel, refuse or accept decide.
    }

    /**
     * Violation countdown ticks (main thread). At 0 the call is ended as a violation.
     */
    private void onYellowTime(int time) {
        if (tvYellowTip == null) {
            return;
        }
        if (time > 0) {
            tvYellowTip.setVisibility(View.VISIBLE);
            tvYellowTip.setText(getString(R.string.call_yellow_tip, time));
        } else {
            tvYellowTip.setVisibility(View.GONE);
            hangUpForViolation();
        }
    }

    private void hangUpForViolation() {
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
        if ("YELLOW_BLOCK_TIME_DOWN_EVENT".equals(event.getTag())) {
            hangUpForViolation();
        }
    }

    // IM commands: coins running short / enough again, and the server ending the call.
    @Override
    public void update(Observable observable, Object data) {
        if (!(data instanceof EventBean)) {
            return;
        }
        EventBean bean = (EventBean) data;
        if (bean.isMsg_lack_coin()) {
            llToPay.setVisibility(View.VISIBLE);
        } else if (bean.isMsg_enough_coin()) {
            llToPay.setVisibility(View.GONE);
        } else if (bean.isMsg_leave()) {
            close();
        }
    }

    private final IRtcEngineEventHandler rtcListener = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            a.d(" VideoCallActivity onUserJoined uid = " + uid);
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
            showRemoteVideo();
        }

        @Override
        public void onContentInspectResult(int result) {
            if (result != 3 && tvYellowTip != null) {
                tvYellowTip.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        tvHint.setText(R.string.call_peer_received);
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        // The callee accepted: the caller joins the channel now.
        tvHint.setText(R.string.call_connecting);
        showInCall();
        AgoraProxy.getInstance().joinVideoCall();
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        ToastUtil.showToast("对方已拒绝");
        close();
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        close();
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        ToastUtil.showToast("对方无应答");
        close();
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        showPeer();
        refreshState();
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        showInCall();
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        close();
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        ToastUtil.showToast("对方已取消");
        close();
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
        close();
    }

    private void startRing() {
        if (ringtone != null) {
            return;
        }
        try {
            ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (RuntimeException e) {
            // A device without a playable ringtone rings silently.
            ringtone = null;
        }
    }

    void stopRing() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }

    private void close() {
        if (closing) {
            return;
        }
        closing = true;
        stopRing();
        // Stops taking call events at once; a next call's screen may come up before onDestroy.
        release();
        finish();
    }

    /**
     * Gives the proxy listeners up, unless the float box or a newer screen holds them now.
     */
    private void release() {
        if (current != this) {
            return;
        }
        current = null;
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(this);
        if (!AgoraProxy.getInstance().isShowFloatBox()) {
            AgoraProxy.getInstance().setRtmCallListener(null);
            AgoraProxy.getInstance().setIRtcListener(null);
            AgoraProxy.getInstance().setTimeCallBack(null);
        }
        AgoraProxy.getInstance().setYellowTimeCallback(null);
    }

    @Override
    protected void onDestroy() {
        stopRing();
        release();
        if (flLocalVideo != null) {
            flLocalVideo.removeAllViews();
            flRemoteVideo.removeAllViews();
        }
        super.onDestroy();
    }
}
