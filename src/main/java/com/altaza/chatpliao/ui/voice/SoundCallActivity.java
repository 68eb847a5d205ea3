/*
 * Voice form of the base call screen: it supplies the hint, time and pay views, the ringing and
 * in-call layouts, and a speaker toggle beside the base's mic toggle. Once it holds the proxy
 * listeners it asks the server for the peer's details, and fills the card when the answer arrives,
 * replacing the nick the proxy gave. Accepting checks sound permission, answers through AgoraProxy
 * and joins the voice channel only after the answer succeeds. Two small adapters inside show the
 * running notes and the peer's photos.
 */
package com.altaza.chatpliao.ui.voice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.agora.CallState;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.home.UserDetailsBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.dialog.PayDialog;
import com.altaza.chatpliao.ui.gift.fragment.GiftDialog;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.video.BaseCallActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.view.AutoPollRecyclerView;
import com.altaza.chatpliao.view.CirImageView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 语音通话页面. The call itself (peer, side, state) is shown as BaseCallActivity does; the peer's
 * card (photos, level, age, price) is loaded from USER_DETAIL. Views and clicks are bound by
 * SoundCallActivity_ViewBinding. The float box is SoundFloatBoxView.
 */
public class SoundCallActivity extends BaseCallActivity {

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

    private GiftDialog giftDialog;

    /**
     * Opens the screen for the call AgoraProxy holds; from the RTM callbacks too, hence NEW_TASK.
     */
    public static void toActivity() {
        start(SoundCallActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sound_call;
    }

    @Override
    protected void init() {
        super.init();
        // Three fixed notes from string resources feed the scrolling note list.
        mRvTopNote.setLayoutManager(new LinearLayoutManager(this));
        mRvTopNote.setAdapter(new TextAdapter(R.layout.item_voice_top_note, R.id.tv_content, Arrays.asList(
                getString(R.string.call_top_note_1), getString(R.string.call_top_note_2), getString(R.string.call_top_note_3))));
        // The photo banner and the tag list scroll sideways.
        mBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // These views are hidden here, and nothing in this class shows them again.
        mTvIntimite.setVisibility(View.GONE);
        mTvCity.setVisibility(View.GONE);
        lineCity.setVisibility(View.GONE);
        mTvSignature.setVisibility(View.GONE);
        rvTags.setVisibility(View.GONE);
        clFlyAnim.setVisibility(View.GONE);
    }

    @Override
    protected TextView hintView() {
        return mTvHint;
    }

    @Override
    protected TextView timeView() {
        return mTvTime;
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
    protected void onHold() {
        // Runs each time a screen takes the listeners, so the card is requested again when the
        // call comes back from the float box.
        loadPeerCard();
    }

    @Override
    protected void showPeer() {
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
        // Without a peer id no request is sent, and the card keeps the name and avatar showPeer
        // took from the proxy.
        if (peerId == 0) {
            return;
        }
        OkGo.<LzyResponse<UserDetailsBean>>post(ApiUrls.USER_DETAIL)
                .params("profile_user_id", peerId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserDetailsBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailsBean>> response) {
                        // The answer can arrive after the screen has finished, or carry no data;
                        // either case leaves the card as it is.
                        if (isFinishing() || mTvName == null || response.body().data == null) {
                            return;
                        }
                        UserDetailsBean bean = response.body().data;
                        if (!TextUtils.isEmpty(bean.getNick_name())) {
                            // An empty server nick keeps the one the proxy gave.
                            mTvName.setText(bean.getNick_name());
                        }
                        // For example, level 3 and age 24 show as Lv3 and 24岁.
                        mTvLevel.setText("Lv" + bean.getLevel());
                        mTvAge.setText(bean.getAge() + "岁");
                        // Only a positive price replaces the layout's cost text; a price of 30
                        // shows 语音通话 30金币/分钟.
                        if (bean.getCoin_setting() > 0) {
                            mTvCostNote.setText("语音通话 " + (int) bean.getCoin_setting() + "金币/分钟");
                        }
                        // No adapter is set when the photo list is null or empty, so the banner
                        // stays blank.
                        if (bean.getBig_poster() != null && !bean.getBig_poster().isEmpty()) {
                            mBanner.setAdapter(new PhotoAdapter(bean.getBig_poster()));
                        }
                    }
                });
    }

    @Override
    protected void showRinging() {
        // Here only isFromLocal decides the side; the system-call case of the video screen is not
        // checked.
        boolean incoming = !AgoraProxy.getInstance().isFromLocal();
        mLayoutNotCall.setVisibility(View.VISIBLE);
        mLayoutCalling.setVisibility(View.GONE);
        tvAccept.setVisibility(incoming ? View.VISIBLE : View.GONE);
        mTvCancel.setText(incoming ? R.string.call_refuse : R.string.call_cancel);
        mTvInvitateText.setText(incoming ? R.string.call_invite_sound : R.string.call_waiting_sound);
        // The hint is emptied on each state change; the base writes peer received or connecting
        // into it afterwards.
        mTvHint.setText("");
        // The SVGA animation runs only while ringing; showInCall stops it.
        mSVGAImageView.startAnimation();
        startRing();
    }

    @Override
    protected void showInCall() {
        stopRing();
        mSVGAImageView.stopAnimation();
        mLayoutNotCall.setVisibility(View.GONE);
        mLayoutCalling.setVisibility(View.VISIBLE);
        mTvHint.setText("");
        updateButtons();
    }

    @Override
    protected void joinCall() {
        AgoraProxy.getInstance().joinSoundCall();
    }

    @Override
    protected void updateButtons() {
        AgoraProxy proxy = AgoraProxy.getInstance();
        // Mic is selected and half transparent when local audio is off; speaker is selected and
        // fully opaque when it is on.
        mIvSound.setSelected(!proxy.isOpenLocalAudio());
        mIvSound.setAlpha(proxy.isOpenLocalAudio() ? 1f : 0.5f);
        mIvSpeaker.setSelected(proxy.isOpenSpeaker());
        mIvSpeaker.setAlpha(proxy.isOpenSpeaker() ? 1f : 0.5f);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        AgoraProxy proxy = AgoraProxy.getInstance();
        if (id == R.id.iv_speaker) {
            // Flips the speaker in the proxy, then redraws both buttons from the proxy's state
            // rather than toggling the views.
            proxy.enableSpeaker(!proxy.isOpenSpeaker());
            updateButtons();
        } else if (id == R.id.iv_gift) {
            // Created on first use and reused on later taps.
            if (giftDialog == null) {
                giftDialog = new GiftDialog(this);
            }
            giftDialog.showDialog(proxy.getToImAccount(), proxy.getToUserId(), proxy.getToNick());
        } else if (id == R.id.iv_head) {
            // The profile opens only when the peer id is known.
            if (proxy.getToUserId() != 0) {
                UserDetailNewActivity.toActivity(this, proxy.getToUserId());
            }
        } else if (id == R.id.tv_to_pay) {
            // Remembered so that MainActivity offers to call back after the recharge if the call
            // has ended by then.
            CallState.lastHostUserId = proxy.getToUserId();
            // Here the host id is stored even when it is 0, and the call type is read from the
            // proxy.
            CallState.lastCallType = proxy.getCallType();
            CallState.needCallBack = true;
            new PayDialog(this, 0).show();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void accept() {
        // The tap is ignored unless ClickUtils.isFastClick lets it through.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // On denial the call keeps ringing and the accept button stays visible, so the user can
        // try again.
        PermissionUtils.checkSoundPermission(this, granted -> {
            if (!granted) {
                ToastUtil.showToast(CallConstants.SOUND_PERMISSION_DENIED_TIP);
                return;
            }
            stopRing();
            mTvHint.setText(R.string.call_connecting);
            // Hidden so a second answer cannot be sent while this one is pending.
            tvAccept.setVisibility(View.GONE);
            // The voice channel is joined only after the answer succeeds; a failed answer closes
            // the screen, and close ignores repeated calls.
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

    @Override
    protected void showFloatBoxView() {
        // Called by the base when the call is folded away; hideFloatBoxView hides the box again
        // when a call screen comes back.
        SoundFloatBoxView.getInstance().showBoxFloatView();
    }

    @Override
    protected void hideFloatBoxView() {
        SoundFloatBoxView.getInstance().hideBoxFloatView();
    }

    /**
     * Handed to the proxy by the base while this screen holds the listeners.
     */
    private final IRtcEngineEventHandler rtcListener = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            // The peer joining switches the screen to the in-call layout.
            showInCall();
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // The peer going offline closes the screen.
            close();
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            // A change of audio route can change the speaker state, so both buttons are redrawn;
            // skipped while the speaker view is not bound.
            if (mIvSpeaker != null) {
                updateButtons();
            }
        }
    };

    /** Lines of one TextView layout (the running notes). */
    private static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutId;
        private final int textId;
        private final List<String> items;

        TextAdapter(int layoutId, int textId, List<String> items) {
            this.layoutId = layoutId;
            this.textId = textId;
            // Copies the list, so the adapter's count cannot change under it.
            this.items = new ArrayList<>(items);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The text view may be the layout's root itself or a child found by id.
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
            // Copies the list, so later changes to the caller's list do not reach the adapter.
            this.photos = new ArrayList<>(photos);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_banner, parent, false);
            // Each page is as wide as the screen, so the horizontal list shows one photo at a
            // time; the layout params exist because the view was inflated against the parent.
            view.getLayoutParams().width = parent.getResources().getDisplayMetrics().widthPixels;
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = holder.itemView.findViewById(R.id.iv_img);
            ImageLoadeUtils.loadImage(holder.itemView.getContext(), photos.get(position), image);
            // The player and play icon are hidden, so only still photos are shown.
            holder.itemView.findViewById(R.id.player).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.iv_play).setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
