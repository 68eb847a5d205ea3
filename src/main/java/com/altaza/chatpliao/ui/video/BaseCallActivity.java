package com.altaza.chatpliao.ui.video;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.listener.HangUpCallback;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

/**
 * Base of the two call screens, VideoCallActivity and SoundCallActivity. Everything they show comes
 * from AgoraProxy: the peer, the side (isFromLocal) and the state (0 ringing, 1 in call). While open
 * a screen holds the proxy's RTM, RTC and timer listeners and a MessageEvent observer; its float box
 * takes them over when the screen is folded away (iv_small / back). The screens add their views,
 * the join of their call type and their float box.
 */
public abstract class BaseCallActivity extends BaseActivity implements RtmCallEventListener, Observer {

    /**
     * The screen that currently holds the proxy listeners; an older instance that is destroyed
     * later must not clear them.
     */
    private static BaseCallActivity current;

    private Ringtone ringtone;
    private boolean closing;

    /**
     * Opens a call screen for the call AgoraProxy holds. Called from the RTM callbacks, the float
     * boxes and MainActivity, so it starts from the application with NEW_TASK.
     */
    protected static void start(Class<? extends BaseCallActivity> screen) {
        Intent intent = new Intent(MyApplication.getInstance(), screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        MyApplication.getInstance().startActivity(intent);
    }

    /** The hint line (peer received, connecting). */
    protected abstract TextView hintView();

    /** The running call time. */
    protected abstract TextView timeView();

    /** The "coins running short" bar with its recharge link. */
    protected abstract View payBarView();

    protected abstract IRtcEngineEventHandler rtcListener();

    protected abstract void showPeer();

    protected abstract void showRinging();

    protected abstract void showInCall();

    /** Joins the channel of the accepted call. */
    protected abstract void joinCall();

    protected abstract void accept();

    /** The mic (and speaker) buttons after a change. */
    protected abstract void updateButtons();

    protected abstract void showFloatBoxView();

    protected abstract void hideFloatBoxView();

    /**
     * A call the system shows for a host who wants to talk to a user without coins; it rings even
     * when the proxy holds no call.
     */
    protected boolean isSystemCall() {
        return false;
    }

    /** Called once this screen holds the proxy listeners (initData). */
    protected void onHold() {
    }

    /** Called when this screen gives the listeners up (see release). */
    protected void onRelease() {
    }

    @Override
    protected void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    protected void initData() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        // Back from the float box: it gives up the listeners before this screen takes them.
        hideFloatBoxView();
        proxy.setShowFloatBox(false);
        if (proxy.getCallState() == -1 && !isSystemCall()) {
            // The call ended before the screen came up.
            finish();
            return;
        }
        current = this;
        MessageEvent.getInstance().addObserver(this);
        proxy.setRtmCallListener(this);
        proxy.setIRtcListener(rtcListener());
        proxy.setTimeCallBack(time -> {
            if (!TextUtils.isEmpty(time) && timeView() != null) {
                timeView().setText(time);
            }
        });
        onHold();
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

    /**
     * Ringing (state 0, or a system call) or in call (state 1). An accepted call whose channel this
     * side has not met the peer in yet (the fast match and the float box hand over right after the
     * acceptance) is joined here.
     */
    private void refreshState() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        if (isSystemCall() || proxy.getCallState() == 0) {
            showRinging();
            // The callee may have received the invitation before this screen took the listener.
            LocalInvitation invitation = proxy.getLocalInvitation();
            if (invitation != null && invitation.getState() == LocalInvitation.LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE) {
                hintView().setText(R.string.call_peer_received);
            }
        } else if (proxy.getCallState() == 1) {
            showInCall();
            if (proxy.getUid() == 0) {
                joinCall();
            }
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel || id == R.id.iv_calling_stop) {
            hangUp();
        } else if (id == R.id.tv_accept) {
            accept();
        } else if (id == R.id.iv_small) {
            showFloatBox();
        } else if (id == R.id.iv_sound) {
            AgoraProxy.getInstance().enableLocalAudio(!AgoraProxy.getInstance().isOpenLocalAudio());
            updateButtons();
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
        release();
        proxy.setShowFloatBox(true);
        showFloatBoxView();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (AgoraProxy.getInstance().getCallState() == 1) {
            showFloatBox();
        }
        // While ringing the screen stays: cancel, refuse or accept decide.
    }

    // IM commands: coins running short / enough again, and the server ending the call.
    @Override
    public void update(Observable observable, Object data) {
        if (!(data instanceof EventBean)) {
            return;
        }
        EventBean bean = (EventBean) data;
        if (bean.isMsg_lack_coin()) {
            payBarView().setVisibility(View.VISIBLE);
        } else if (bean.isMsg_enough_coin()) {
            payBarView().setVisibility(View.GONE);
        } else if (bean.isMsg_leave()) {
            close();
        }
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        hintView().setText(R.string.call_peer_received);
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        // The callee accepted: the caller joins the channel now.
        showInCall();
        hintView().setText(R.string.call_connecting);
        joinCall();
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

    protected void startRing() {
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

    protected void stopRing() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }

    protected void close() {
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
        MessageEvent.getInstance().deleteObserver(this);
        if (!AgoraProxy.getInstance().isShowFloatBox()) {
            AgoraProxy.getInstance().setRtmCallListener(null);
            AgoraProxy.getInstance().setIRtcListener(null);
            AgoraProxy.getInstance().setTimeCallBack(null);
        }
        onRelease();
    }

    @Override
    protected void onDestroy() {
        stopRing();
        release();
        super.onDestroy();
    }
}
