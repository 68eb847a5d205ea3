/*
 * Folds a running voice call into a small floating box and removes it when the call ends.
 * getInstance builds the one box; showBoxFloatView inflates the layout, hooks the box into
 * AgoraProxy and MessageEvent, then shows it. After that, the peer going offline, an invitation
 * being refused, canceled or failing, or a leave message each lead to hideBoxFloatView, while the
 * timer callback keeps the time text current. The base view's isShowing flag guards both entry
 * points, so a second show or a second hide returns early.
 */
package com.altaza.chatpliao.ui.voice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.altaza.chatpliao.view.CirImageView;
import com.altaza.chatpliao.view.floatWindow.BaseFloatView;

import com.blankj.utilcode.util.LogUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

/**
 * Floating box of a voice call folded away from SoundCallActivity: the peer's avatar and the call
 * time. While visible it holds the AgoraProxy RTC, RTM call and timer listeners plus a MessageEvent
 * observer, and clears them all when hidden. A tap reopens the call screen.
 */
public class SoundFloatBoxView extends BaseFloatView implements RtmCallEventListener, Observer {

    /**
     * Single box for the process, built on the application context so it holds no activity.
     */
    private static SoundFloatBoxView instance;

    private TextView tvTime;

    public static SoundFloatBoxView getInstance() {
        if (instance == null) {
            synchronized (SoundFloatBoxView.class) {
                if (instance == null) {
                    instance = new SoundFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public SoundFloatBoxView(Context context) {
        super(context);
    }

    public void showBoxFloatView() {
        // Returning here keeps the listeners from being registered twice and the layout from being
        // inflated over a box already on screen.
        if (isShowing) {
            LogUtils.d(" SoundFloatBoxView showBoxFloatView -->> isShowing = " + isShowing);
            return;
        }
        // initUI runs before registerListeners so tvTime exists before the timer callback can
        // write to it.
        initUI();
        registerListeners();
        show();
    }

    public void hideBoxFloatView() {
        // Hiding an already hidden box does nothing, so the end-of-call callbacks below may each
        // call this and only the first has an effect.
        if (!isShowing) {
            return;
        }
        // Passing null removes this box's handlers from AgoraProxy, so later call events and ticks
        // no longer reach a dismissed box.
        AgoraProxy.getInstance().setIRtcListener(null);
        AgoraProxy.getInstance().setRtmCallListener(null);
        AgoraProxy.getInstance().setTimeCallBack(null);
        MessageEvent.getInstance().deleteObserver(this);
        dismiss();
    }

    private void initUI() {
        // A fresh layout is inflated on every show, so the avatar is read again for the current
        // call; the box is 80 by 96 dp, converted to px.
        floatView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_float_box_sound, null);
        floatWidth = ScreenUtils.dip2px(MyApplication.getInstance(), 80);
        floatHeight = ScreenUtils.dip2px(MyApplication.getInstance(), 96);
        tvTime = floatView.findViewById(R.id.tv_time);
        CirImageView ivHead = floatView.findViewById(R.id.iv_head);
        String avatar = AgoraProxy.getInstance().getToAvatar();
        // With no avatar the head image is left unloaded.
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoadeUtils.loadImage(MyApplication.getInstance(), avatar, ivHead);
        }
    }

    private void registerListeners() {
        MessageEvent.getInstance().addObserver(this);
        AgoraProxy.getInstance().setRtmCallListener(this);
        AgoraProxy.getInstance().setIRtcListener(new IRtcEngineEventHandler() {
            @Override
            public void onUserOffline(int uid, int reason) {
                // The peer leaving the channel ends the call, so the box goes away.
                hideBoxFloatView();
            }
        });
        AgoraProxy.getInstance().setTimeCallBack(time -> {
            // Ticks with empty text, or ticks that arrive after the box is hidden, are dropped.
            if (!TextUtils.isEmpty(time) && isShowing && tvTime != null) {
                tvTime.setText(time);
            }
        });
        setOnFloatClickListener(() -> {
            // isFastClick returns true for an accepted tap, so a second tap within 500 ms is
            // ignored and the call screen is not opened twice.
            if (!ClickUtils.isFastClick()) return;
            // Hiding first removes this box's AgoraProxy and MessageEvent hooks before
            // SoundCallActivity opens.
            hideBoxFloatView();
            SoundCallActivity.toActivity();
        });
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    /**
     * Accepted while folded away: a voice call needs no screen, so the channel is joined at once.
     */
    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        // Once the box is hidden, the call is not joined from here.
        if (isShowing) {
            AgoraProxy.getInstance().joinSoundCall();
        }
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        // A refused, canceled or failed outgoing invitation leaves no call to show.
        hideBoxFloatView();
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        hideBoxFloatView();
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        hideBoxFloatView();
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        // The same holds for an incoming invitation that ends without a call.
        hideBoxFloatView();
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        hideBoxFloatView();
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
        hideBoxFloatView();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only an EventBean flagged msg_leave closes the box; other MessageEvent data is ignored.
        if (data instanceof EventBean && ((EventBean) data).isMsg_leave()) {
            hideBoxFloatView();
        }
    }
}
