package com.altaza.chatpliao.ui.voice;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAImageView;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.agora.CallState;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.home.UserDetailsBean;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.dialog.PayDialog;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.listener.HangUpCallback;
import com.altaza.chatpliao.ui.gift.fragment.GiftDialog;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.view.AutoPollRecyclerView;
import com.altaza.chatpliao.view.CirImageView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 语音通话页面. The call itself (peer, side, state) comes from AgoraProxy; the peer's card (photos,
 * level, age, price) is loaded from USER_DETAIL. Views and clicks are bound by
 * SoundCallActivity_ViewBinding. While open it holds the proxy's RTM, RTC and timer listeners; the
 * float box (SoundFloatBoxView) takes them over when the screen is folded away.
 */
public class SoundCallActivity extends BaseActivity implements RtmCallEventListener, Observer {

    /** The screen that holds the proxy listeners now (see release). */
    private static SoundCallActivity current;

    AutoPollRecyclerView mRvTopNote;
    ImageView mIvCallingStop;
    RecyclerView mBanner;
    TextView mTvName;
    TextView mTvLevel;
    TextView mTvIntimite;
    TextView mTvAge;
    TextView mTvCity;
    View lineCity;
    TextView mTvSignature;
    RecyclerView rvTags;
    TextView mTvHint;
    TextView mTvCostNote;
    TextView mTvCancel;
    LinearLayout mLayoutNotCall;
    TextView mTvTime;
    TextView mTvCallingCost;
    CirImageView mIvHead;
    ImageView mIvSmall;
    ImageView mIvSound;
    ImageView mIvSpeaker;
    ImageView mIvGift;
    ConstraintLayout mLayoutCalling;
    LinearLayout llToPay;
    SVGAImageView mSVGAImageView;
    TextView mTvInvitateText;
    TextView tvAccept;
    ConstraintLayout clFlyAnim;
    CirImageView ivFlyGift;
    TextView tvFlyGiftName;
    TextView tvFlyName;

    private Ringtone ringtone;
    private boolean closing;
    private GiftDialog giftDialog;

    /**
     * Opens the screen for the call AgoraProxy holds; from the RTM callbacks too, hence NEW_TASK.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), SoundCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sound_call;
    }

    @Override
    protected void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        mRvTopNote.setLayoutManager(new LinearLayoutManager(this));
        mRvTopNote.setAdapter(new TextAdapter(R.layout.item_voice_top_note, R.id.tv_content, Arrays.asList(
                getString(R.string.call_top_note_1), getString(R.string.call_top_note_2), getString(R.string.call_top_note_3))));
        mBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTvIntimite.setVisibility(View.GONE);
        mTvCity.setVisibility(View.GONE);
        lineCity.setVisibility(View.GONE);
        mTvSignature.setVisibility(View.GONE);
        rvTags.setVisibility(View.GONE);
        clFlyAnim.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        SoundFloatBoxView.getInstance().hideBoxFloatView();
        proxy.setShowFloatBox(false);
        if (proxy.getCallState() == -1) {
            finish();
            return;
        }
        current = this;
        MessageEvent.getInstance().addObserver(this);
        proxy.setRtmCallListener(this);
        proxy.setIRtcListener(rtcListener);
        proxy.setTimeCallBack(time -> {
            if (!TextUtils.isEmpty(time) && mTvTime != null) {
                mTvTime.setText(time);
            }
        });
        showPeer();
        loadPeerCard();
        refreshState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (current == this) {
            showPeer();
            refreshState();
        }
    }

    private void showPeer() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        mTvName.setText(proxy.getToNick());
        if (!TextUtils.isEmpty(proxy.getToAvatar())) {
            ImageLoadeUtils.loadImage(this, proxy.getToAvatar(), mIvHead);
        }
    }

    /**
     * The peer's photos, level, age and voice price.
     */
    private void loadPeerCard() {
        int peerId = AgoraProxy.getInstance().getToUserId();
        if (peerId == 0) {
            return;
        }
        OkGo.<LzyResponse<UserDetailsBean>>post(ApiUrls.USER_DETAIL)
                .params("profile_user_id", peerId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserDetailsBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailsBean>> response) {
                        if (isFinishing() || mTvName == null || response.body().data == null) {
                            return;
                        }
                        UserDetailsBean bean = response.body().data;
                        if (!TextUtils.isEmpty(bean.getNick_name())) {
                            mTvName.setText(bean.getNick_name());
                        }
                        mTvLevel.setText("Lv" + bean.getLevel());
                        mTvAge.setText(bean.getAge() + "岁");
                        if (bean.getCoin_setting() > 0) {
                            mTvCostNote.setText("语音通话 " + (int) bean.getCoin_setting() + "金币/分钟");
                        }
                        if (bean.getBig_poster() != null && !bean.getBig_poster().isEmpty()) {
                            mBanner.setAdapter(new PhotoAdapter(bean.getBig_poster()));
                        }
                    }
                });
    }

    /**
     * Ringing (state 0) or in call (state 1). An accepted call this side has not met the peer in
     * yet (handed over by the fast match or the float box) is joined here.
     */
    private void refreshState() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        if (proxy.getCallState() == 0) {
            showRinging();
        } else if (proxy.getCallState() == 1) {
            showInCall();
            if (proxy.getUid() == 0) {
                proxy.joinSoundCall();
            }
        }
    }

    private void showRinging() {
        boolean incoming = !AgoraProxy.getInstance().isFromLocal();
        mLayoutNotCall.setVisibility(View.VISIBLE);
        mLayoutCalling.setVisibility(View.GONE);
        tvAccept.setVisibility(incoming ? View.VISIBLE : View.GONE);
        mTvCancel.setText(incoming ? R.string.call_refuse : R.string.call_cancel);
        mTvInvitateText.setText(incoming ? R.string.call_invite_sound : R.string.call_waiting_sound);
        mTvHint.setText("");
        mSVGAImageView.startAnimation();
        startRing();
    }

    private void showInCall() {
        stopRing();
        mSVGAImageView.stopAnimation();
        mLayoutNotCall.setVisibility(View.GONE);
        mLayoutCalling.setVisibility(View.VISIBLE);
        mTvHint.setText("");
        updateButtons();
    }

    private void updateButtons() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        mIvSound.setSelected(!proxy.isOpenLocalAudio());
        mIvSound.setAlpha(proxy.isOpenLocalAudio() ? 1f : 0.5f);
        mIvSpeaker.setSelected(proxy.isOpenSpeaker());
        mIvSpeaker.setAlpha(proxy.isOpenSpeaker() ? 1f : 0.5f);
    }

    public void onClick(View view) {
        int id = view.getId();
        AgoraProxy proxy = AgoraProxy.getInstance();
        if (id == R.id.tv_cancel || id == R.id.iv_calling_stop) {
            hangUp();
        } else if (id == R.id.tv_accept) {
            accept();
        } else if (id == R.id.iv_small) {
            showFloatBox();
        } else if (id == R.id.iv_sound) {
            proxy.enableLocalAudio(!proxy.isOpenLocalAudio());
            updateButtons();
        } else if (id == R.id.iv_speaker) {
            proxy.enableSpeaker(!proxy.isOpenSpeaker());
            updateButtons();
        } else if (id == R.id.iv_gift) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog(this);
            }
            giftDialog.showDialog(proxy.getToImAccount(), proxy.getToUserId(), proxy.getToNick());
        } else if (id == R.id.iv_head) {
            if (proxy.getToUserId() != 0) {
                UserDetailNewActivity.toActivity(this, proxy.getToUserId());
            }
        } else if (id == R.id.tv_to_pay) {
            // Remembered so that MainActivity offers to call back after the recharge if the call
            // has ended by then.
            CallState.lastHostUserId = proxy.getToUserId();
            CallState.lastCallType = proxy.getCallType();
            CallState.needCallBack = true;
            new PayDialog(this, 0).show();
        }
    }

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
        PermissionUtils.checkSoundPermission(this, granted -> {
            if (!granted) {
                ToastUtil.showToast(CallConstants.SOUND_PERMISSION_DENIED_TIP);
                return;
            }
            stopRing();
            mTvHint.setText(R.string.call_connecting);
            tvAccept.setVisibility(View.GONE);
            AgoraProxy.getInstance().answerCall(new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    AgoraProxy.getInstance().joinSoundCall();
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    close();
                }
            });
        });
    }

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
        SoundFloatBoxView.getInstance().showBoxFloatView();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (AgoraProxy.getInstance().getCallState() == 1) {
            showFloatBox();
        }
    }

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
            showInCall();
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            close();
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            if (mIvSpeaker != null) {
                updateButtons();
            }
        }
    };

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        mTvHint.setText(R.string.call_peer_received);
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        showInCall();
        mTvHint.setText(R.string.call_connecting);
        AgoraProxy.getInstance().joinSoundCall();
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

    private void stopRing() {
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
    }

    @Override
    protected void onDestroy() {
        stopRing();
        release();
        super.onDestroy();
    }

    /** Lines of one TextView layout (the running notes). */
    private static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutId;
        private final int textId;
        private final List<String> items;

        TextAdapter(int layoutId, int textId, List<String> items) {
            this.layoutId = layoutId;
            this.textId = textId;
            this.items = new ArrayList<>(items);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View text = holder.itemView.getId() == textId ? holder.itemView : holder.itemView.findViewById(textId);
            ((TextView) text).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** The peer's photos (item_voice_banner). */
    private static class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> photos;

        PhotoAdapter(List<String> photos) {
            this.photos = new ArrayList<>(photos);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_banner, parent, false);
            view.getLayoutParams().width = parent.getResources().getDisplayMetrics().widthPixels;
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = holder.itemView.findViewById(R.id.iv_img);
            ImageLoadeUtils.loadImage(holder.itemView.getContext(), photos.get(position), image);
            holder.itemView.findViewById(R.id.player).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.iv_play).setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
