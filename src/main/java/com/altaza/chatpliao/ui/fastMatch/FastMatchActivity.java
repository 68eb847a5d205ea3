package com.altaza.chatpliao.ui.fastMatch;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.db.ConversationBean;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.message.CallBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.listener.HangUpCallback;
import com.altaza.chatpliao.ui.video.VideoCallActivity;
import com.altaza.chatpliao.ui.voice.SoundCallActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.view.CirImageView;

import io.agora.rtm.LocalInvitation;

import java.util.Observable;
import java.util.Observer;

/**
 * 快速匹配: shows whom the match is calling (FastMatchCallCache) while the invitation rings. When
 * the peer accepts, the call screen of the type takes over; when the peer refuses or does not
 * answer (or the server asks for another host), the next one is requested (NEXT_CALL) and called.
 * With no invitation ringing when it opens (back from the float box after a refusal) it requests
 * one itself.
 */
public class FastMatchActivity extends BaseActivity implements MatchCallListener, Observer {

    public static final String EXTRA_CALL_TYPE = "call_type";
    public static final String EXTRA_FROM_FLOAT = "from_float";

    /**
     * 0 voice, 1 video (the entrances' call_type).
     */
    protected int callType;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    private CirImageView ivHead;
    private TextView tvName;
    protected TextView tvHint;
    /** The listeners went on to the call screen or the float box. */
    private boolean handedOver;
    private boolean requesting;

    /**
     * @param callType  0 voice, 1 video
     * @param fromFloat reopened from the float box
     */
    public static void toActivity(int callType, boolean fromFloat) {
        start(FastMatchActivity.class, callType, fromFloat);
    }

    protected static void start(Class<?> screen, int callType, boolean fromFloat) {
        Intent intent = new Intent(MyApplication.getInstance(), screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_CALL_TYPE, callType);
        intent.putExtra(EXTRA_FROM_FLOAT, fromFloat);
        MyApplication.getInstance().startActivity(intent);
    }

    /** The match screen's and its float box's title. */
    static String titleOf(int callType) {
        return MyApplication.getInstance().getString(callType == 0 ? R.string.match_sound_title : R.string.match_video_title);
    }

    /** The call screen of the type, which takes the accepted call over. */
    static void openCallScreen(int callType) {
        if (callType == 0) {
            SoundCallActivity.toActivity();
        } else {
            VideoCallActivity.toActivity();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_match;
    }

    @Override
    protected void init() {
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvHint = findViewById(R.id.tv_hint);
        findViewById(R.id.tv_stop).setOnClickListener(v -> stopMatch());
        findViewById(R.id.iv_small).setOnClickListener(v -> showFloatBox());
    }

    @Override
    protected void initData() {
        callType = getIntent().getIntExtra(EXTRA_CALL_TYPE, 0);
        ((TextView) findViewById(R.id.tv_title)).setText(titleOf(callType));
        floatBox().hideBoxFloatView();
        AgoraProxy.getInstance().setRtmCallListener(this);
        MessageEvent.getInstance().addObserver(this);
        refresh();
    }

    protected FastFloatBoxView floatBox() {
        return FastFloatBoxView.getInstance();
    }

    /**
     * What the proxy holds decides: in call → the call screen; ringing → wait; nothing → match.
     */
    private void refresh() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        if (proxy.getCallState() == 1) {
            handOver();
        } else if (proxy.getCallState() == 0) {
            showPeer();
            tvHint.setText(R.string.match_calling);
        } else {
            startMatch();
        }
    }

    private void showPeer() {
        CallBean bean = FastMatchCallCache.getInstance().getCallBean();
        ConversationBean peer = bean == null ? null : bean.getUser_info();
        if (peer == null) {
            return;
        }
        tvName.setText(peer.getNick_name());
        if (!TextUtils.isEmpty(peer.getAvatar())) {
            ImageLoadeUtils.loadImage(this, peer.getAvatar(), ivHead);
        }
    }

    /**
     * Asks for a host (NEXT_CALL = FAST_MATCH_CALL) and calls the one found.
     */
    protected void startMatch() {
        if (requesting || isFinishing()) {
            return;
        }
        requesting = true;
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.NEXT_CALL)
                .params("call_type", callType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        requesting = false;
                        if (isFinishing() || response.body().data == null || response.body().data.getUser_info() == null) {
                            return;
                        }
                        FastMatchCallCache.getInstance().setCallBean(response.body().data);
                        sendCall(response.body().data);
                        showPeer();
                        tvHint.setText(R.string.match_calling);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        super.onError(response);
                        requesting = false;
                        if (isFinishing()) {
                            return;
                        }
                        Throwable e = response.getException();
                        onMatchError(e instanceof MyServerException ? (MyServerException) e : null);
                    }
                });
    }

    private void sendCall(CallBean bean) {
        AgoraProxy proxy = AgoraProxy.getInstance();
        if (callType == 0) {
            proxy.sendSoundCall(bean.getUser_info(), CallConstants.CALL_SOURCE_MATCH);
        } else {
            proxy.setSupportFace(bean.getSupport_face() == 1);
            proxy.sendVideoCall(bean.getUser_info(), CallConstants.CALL_SOURCE_MATCH, bean.jHConfig);
        }
    }

    /**
     * No host could be matched: the reason is shown and the match ends.
     */
    protected void onMatchError(MyServerException e) {
        if (e != null && !TextUtils.isEmpty(e.getMsg())) {
            ToastUtil.showToast(e.getMsg());
        }
        finish();
    }

    private void handOver() {
        handedOver = true;
        openCallScreen(callType);
        finish();
    }

    private void stopMatch() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
        AgoraProxy.getInstance().handUpAllCall(new HangUpCallback() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError() {
                finish();
            }
        });
    }

    private void showFloatBox() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            ToastUtil.showToast(getString(R.string.call_float_permission));
            return;
        }
        handedOver = true;
        floatBox().showBoxFloatView(callType);
        finish();
    }

    @Override
    public void onBackPressed() {
        stopMatch();
    }

    // The server asks for another host.
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof EventBean && ((EventBean) data).isMsg_change_host_for_quick()) {
            tvHint.setText(R.string.match_next);
            AgoraProxy.getInstance().handUpAllCall(new HangUpCallback() {
                @Override
                public void onSuccess() {
                    startMatch();
                }

                @Override
                public void onError() {
                    startMatch();
                }
            });
        }
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        handOver();
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        tvHint.setText(R.string.match_next);
        startMatch();
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        // Our own cancel (stop, or a change of host); those paths go on by themselves.
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        tvHint.setText(R.string.match_next);
        startMatch();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        MessageEvent.getInstance().deleteObserver(this);
        // With a call ringing or running someone else (an incoming call's screen) may hold the
        // listener by now; it is ours to clear only when nothing is going on.
        if (!handedOver && AgoraProxy.getInstance().getCallState() == -1) {
            AgoraProxy.getInstance().setRtmCallListener(null);
        }
        super.onDestroy();
    }
}
