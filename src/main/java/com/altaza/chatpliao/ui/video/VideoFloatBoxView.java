/*
 * Shows a small floating box with the call's video and a duration label, kept as one app-wide
 * instance built on the application context. showBoxFloatView inflates the box and moves the
 * remote or local surface view into it. It then registers call, engine, timer and message
 * listeners on shared singletons and shows the box. A user going offline, a cancelled, failed or
 * refused outgoing invitation, a leave message, or a tap all lead to hideBoxFloatView, which
 * detaches the video, clears those same listeners and dismisses. A tap also opens
 * VideoCallActivity.
 */
package com.altaza.chatpliao.ui.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.VideoViewManager;
import com.altaza.chatpliao.agora.TimeCallback;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.altaza.chatpliao.view.floatWindow.BaseFloatView;

import com.blankj.utilcode.util.LogUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

public class VideoFloatBoxView extends BaseFloatView implements RtmCallEventListener, Observer {

    /**
     * Single shared box, created lazily by getInstance and never reset here, so show and hide act
     * on the same object.
     */
    private static VideoFloatBoxView instance;

    /**
     * Container that receives the video surface view; it is bound in initUI, so it stays null
     * until the box has been shown once.
     */
    @BindView(R.id.fl_local_video_face)
    FrameLayout mFLVideoFace;
    /**
     * Displays the duration strings delivered through the TimeCallback registered in
     * registerListeners.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Double-checked locking: the outer check skips the lock once the box is built, and the inner
     * check stops two threads from both constructing it. The application context keeps the box
     * from holding on to an activity.
     */
    public static VideoFloatBoxView getInstance() {
        if (instance == null) {
            synchronized (VideoFloatBoxView.class) {
                if (instance == null) {
                    instance = new VideoFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }


    /**
     * Undoes what showBoxFloatView set up; it returns at once when not showing, so repeated hides
     * from several callbacks do nothing extra.
     */
    public void hideBoxFloatView() {
        LogUtils.d("hideBoxFloatView -->> isShowing = " + isShowing);
        if (!isShowing) {
            return;
        }
        if (mFLVideoFace != null) {
            // Removing the surface view frees it from this frame so it can be attached elsewhere
            // later.
            mFLVideoFace.removeAllViews();
        }
        // Clears the three proxy listeners and the observer added in registerListeners, so later
        // call events no longer reach this box.
        AgoraProxy.getInstance().setIRtcListener(null);
        AgoraProxy.getInstance().setRtmCallListener(null);
        AgoraProxy.getInstance().setTimeCallBack(null);
        MessageEvent.getInstance().deleteObserver(this);
        dismiss();
    }

    /**
     * Hooks this box into the shared proxy, video manager and message bus; every hook set here is
     * cleared again in hideBoxFloatView, so the two methods must stay paired.
     */
    private void registerListeners() {
        // While a call is active, restart the face capture if it was stopped
        if (AgoraProxy.getInstance().getCallState() != -1) {
            // The pause-then-resume pair runs only when the call state is anything other than -1
            // and the manager reports the capture stopped.
            if (VideoViewManager.getInstance().isStop()) {
                VideoViewManager.getInstance().onFacePause();
                VideoViewManager.getInstance().onFaceResume();
            }
        }
        MessageEvent.getInstance().addObserver(this);
        AgoraProxy.getInstance().setRtmCallListener(this);
        // This engine handler replaces any earlier one on the proxy; only a user going offline
        // acts, closing the box when it is showing and has a view.
        AgoraProxy.getInstance().setIRtcListener(new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                LogUtils.d(" onUserJoined -->> ");
                if (isShowing) {
                    if (floatView == null) {
                    }

                }
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                super.onUserOffline(uid, reason);
                LogUtils.d(" onUserOffline -->> ");
                if (isShowing) {
                    if (floatView != null) {
                        hideBoxFloatView();
                    }
                }

            }
        });
        // A tap hides the box first, detaching the surface and clearing listeners before the call
        // screen starts; taps that ClickUtils.isFastClick rejects are dropped.
        setOnFloatClickListener(new OnFloatClickListener() {
            @Override
            public void onClick() {
                if (!ClickUtils.isFastClick()) return;
                hideBoxFloatView();
                VideoCallActivity.toActivity();
            }
        });
        // Duration text is applied only while showing and only when non-empty, so an empty string
        // never blanks the label.
        AgoraProxy.getInstance().setTimeCallBack(new TimeCallback() {
            @Override
            public void getTime(String time) {
                if (!TextUtils.isEmpty(time) && isShowing) {
                    if (tvTime != null) {
                        tvTime.setText(time);
                    }
                }
            }
        });

    }


    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        if (isShowing) {
            if (floatView == null) {
            }
        }
    }

    /**
     * Cancelled, failed and refused outgoing invitations (this and the next two callbacks) each
     * close the box when it is showing and has a view.
     */
    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        if (isShowing) {
            if (floatView != null) {
                hideBoxFloatView();
            }
        }
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        if (isShowing) {
            if (floatView != null) {
                hideBoxFloatView();
            }
        }
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        if (isShowing) {
            if (floatView != null) {
                hideBoxFloatView();
            }
        }
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        if (isShowing) {
            if (floatView == null) {
            }
        }
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        if (isShowing) {
            if (floatView == null) {
            }
        }
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        if (isShowing) {
            if (floatView == null) {
            }
        }
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        if (isShowing) {
            if (floatView == null) {
            }
        }
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
        if (isShowing) {
            if (floatView == null) {
            }
        }
    }

    /**
     * Reacts only to EventBean payloads from MessageEvent; when the leave flag is set the box
     * closes, and any other payload is ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof EventBean) {
            EventBean mEventBean = (EventBean) data;
            if (mEventBean == null) {
                return;
            }
            if (mEventBean.isMsg_leave()) {
                hideBoxFloatView();
            }
        }
    }

    public VideoFloatBoxView(Context context) {
        super(context);
    }

    /**
     * Builds the view and picks its video: call state 1 takes the remote view, and any other state
     * takes the local one. It must run before registerListeners and show, because it binds
     * mFLVideoFace and sets the size they rely on.
     */
    public void initUI() {
        floatView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_float_box_video, null);
        ButterKnife.bind(this, floatView);
        // The box is 96 dp wide and 136 dp tall; at density 2 that is about 192 by 272 pixels.
        final int MIN = ScreenUtils.dip2px(MyApplication.getInstance(), 96);
        final int MAX = ScreenUtils.dip2px(MyApplication.getInstance(), 136);
        floatHeight = MAX;
        floatWidth = MIN;
        SurfaceView surfaceView = null;
        if (AgoraProxy.getInstance().getCallState() == 1) {
            VideoViewManager.getInstance().initRemoteVideo();
            surfaceView = VideoViewManager.getInstance().getRemoteView();
        } else {
            VideoViewManager.getInstance().initLocalVideo();
            surfaceView = VideoViewManager.getInstance().getLocalView();
        }


        if (surfaceView != null) {
            // A view can have only one parent, so the surface is detached from wherever it sits
            // before it is added here.
            VideoViewManager.getInstance().removeViewParent(surfaceView);
            mFLVideoFace.addView(surfaceView);
        }
    }

    /**
     * Entry point. A second call while showing only logs, so the view is not inflated again and
     * the listeners are not registered twice.
     */
    public void showBoxFloatView() {
        if (isShowing) {
            LogUtils.d(" showBoxFloatView -->> isShowing = " + isShowing);
            return;
        }
        initUI();
        registerListeners();
        show();

    }
}
