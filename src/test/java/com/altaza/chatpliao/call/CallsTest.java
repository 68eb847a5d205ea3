package com.altaza.chatpliao.call;

import static com.altaza.chatpliao.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.TestSupport;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.CallRecordManager;
import com.altaza.chatpliao.agora.CallState;
import com.altaza.chatpliao.agora.Common;
import com.altaza.chatpliao.agora.VideoViewManager;
import com.altaza.chatpliao.agora.videosource.CustomVideoSource;
import com.altaza.chatpliao.event.CallEvaluateEvent;
import com.altaza.chatpliao.ui.evaluate.activity.CallEvaluateActivity;
import com.altaza.chatpliao.ui.fastMatch.FastFloatBoxView;
import com.altaza.chatpliao.ui.fastMatch.FastMatchActivity;
import com.altaza.chatpliao.ui.fllowCall.FllowHeartBoxView;
import com.altaza.chatpliao.ui.fllowCall.FllowHeartCallActivity;
import com.altaza.chatpliao.ui.home.presenter.UserDetailPresenter;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;
import com.altaza.chatpliao.ui.video.VideoCallActivity;
import com.altaza.chatpliao.ui.video.VideoFloatBoxView;
import com.altaza.chatpliao.ui.voice.SoundCallActivity;
import com.altaza.chatpliao.ui.voice.SoundFloatBoxView;
import com.altaza.chatpliao.utils.ClickUtils;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.camera.FUCamera;

import app.common.SplashLauncher;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import localserver.BackendServer;
import localserver.BackendState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSettings;

/**
 * Calls between the app (AgoraProxy with the RTM / RTC stand-ins) and a second RTM + RTC client
 * that plays the peer, in one run, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    /**
     * Started once for the class, so its state keeps every earlier test's users and calls.
     */
    private static BackendServer server;
    /**
     * Grows by one per test, so each test's phone number and host nick are new; the third test
     * gets phone 13900000003 and host nick suffix 3.
     */
    private static int phones;

    private BackendState st;
    private BackendState.User me;
    private BackendState.User peer;
    private Application app;
    private RtmClient peerRtm;
    private RtcEngine peerRtc;
    /**
     * Names of what the peer saw, added by PeerEvents and the peer's RTC handler. Tests check them
     * with contains, so order and duplicates do not matter; JUnit builds a new instance per test,
     * so the list starts empty.
     */
    private final List<String> peerEvents = new ArrayList<>();
    /**
     * The invitation the app sent to the peer, set by onRemoteInvitationReceived. Helpers reset it
     * to null before a call so a wait sees only the new one.
     */
    private RemoteInvitation peerInvitation;
    /**
     * The invitation the peer sent in incoming(); its channel id is what the peer joins, and it is
     * what the peer cancels.
     */
    private LocalInvitation peerLocal;

    @BeforeClass
    public static void startBackend() {
        server = TestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        for (Class<?> c : new Class<?>[]{AgoraProxy.class, VideoFloatBoxView.class, SoundFloatBoxView.class,
                FastFloatBoxView.class, FllowHeartBoxView.class, VideoViewManager.class}) {
            // Nulls the static field named instance on each listed class, so singletons from an
            // earlier test are not carried into this one.
            setField(c, "instance", null);
        }
        // The violation countdown is static; contentViolationStartsAndStopsTheCountdown expects it
        // back at 0.
        setField(AgoraProxy.class, "yellowTime", 0);
        CallState.lastHostUserId = 0;
        CallState.needCallBack = false;
        st = server.state();
        // Sets earlier tests' users offline, so matching can only pick this test's host; the
        // no-host-free tests depend on this.
        for (BackendState.User u : st.users.values()) u.online = 0; // earlier tests' users
        me = st.addUser("1390000" + String.format("%04d", ++phones), "阿杰", 1);
        peer = st.addHost("小美" + phones, 60, 30);
        // Enough for the normal call tests; coinsRunningOut lowers the balance itself through
        // rechargeCoin.
        st.giveCoins(me.id, 1000);
        logIn(st, me);
        setMyInfo(Map.of("user_id", me.id, "nick_name", "阿杰", "gender", 1));
        RongIMClient.connect(me.imToken, null);
        // Zeroed so the first test can show that the finished call stored the peer's id.
        CallRecordManager.getInstance().setUserId(0);
        // The proxy must be initialised before login, which signs the app into RTM as my IM
        // account.
        AgoraProxy.getInstance().initAgoraProxy();
        AgoraProxy.getInstance().login(me.imAccount);
        // The peer: its own RTM client (logged in as the host's IM account) and RTC engine.
        peerRtm = RtmClient.createInstance(app, "app", new QuietRtmListener());
        peerRtm.login(null, peer.imAccount, null);
        peerRtm.getRtmCallManager().setEventListener(new PeerEvents());
        // The peer's RTC engine records "rtcOffline" when the app's side leaves the channel; the
        // first test checks for it after hang-up.
        peerRtc = RtcEngine.create(app, "app", new IRtcEngineEventHandler() {
            @Override
            public void onUserOffline(int uid, int reason) {
                peerEvents.add("rtcOffline");
            }
        });
        // Camera and microphone are granted up front for the call screens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        idle();
    }

    @After
    public void tearDown() {
        // Screens close first, then the countdown stops, the app leaves RTM, the peer client and
        // the RTC engine go, and the camera closes; the final idle runs whatever that teardown
        // posted.
        closeScreens();
        AgoraProxy.getInstance().stopYellowTime();
        AgoraProxy.getInstance().logout();
        peerRtm.release();
        RtcEngine.destroy();
        FUCamera.getInstance().close();
        idle();
    }

    // ---- outgoing video call from a profile ----

    @Test
    public void outgoingVideoCallRingsJoinsTimesAndEndsWithDurationAndEvaluation() throws Exception {
        // Counts CallEvaluateEvent posts; after a single hang-up exactly one is expected.
        CallEvents events = new CallEvents();
        EventBus.getDefault().register(events);
        VideoCallActivity screen = callFromProfile(true, VideoCallActivity.class);
        assertEquals(peer.nick, text(screen, R.id.tv_name));
        assertEquals("对方已收到邀请", text(screen, R.id.tv_hint));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_accept).getVisibility());
        // The invitation content is JSON carrying the call type and the caller's IM account, the
        // same keys incoming() builds for the other direction.
        JSONObject content = new JSONObject(peerInvitation.getContent());
        assertEquals(Common.CALL_TYPE_VIDEO, content.getInt(Common.KEY_CALLTYPE));
        assertEquals(me.imAccount, content.getString(Common.KEY_IM_ACCOUNT));

        connect(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_in_call).getVisibility());
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.fl_remote_video)).getChildCount());
        // The timer shows mm:ss; a value from 00:01 to 00:09 proves it runs and has not passed ten
        // seconds.
        waitUntil("running time", () -> text(screen, R.id.tv_time).matches("00:0[1-9]"));
        AgoraProxy.getInstance().refreshCall(); // what the timer does every 10 s
        waitUntil("call connected on the server", () -> st.activeCall(me.id, peer.id).status == BackendState.Call.CONNECTED);

        // The server clock moves 150 000 ms, 2 min 30 s; a started minute counts whole, so the
        // duration message expects 3 minutes.
        st.advanceTime(150_000); // billed as 3 started minutes
        click(screen.findViewById(R.id.iv_calling_stop));
        waitUntil("duration message", () -> lastMessage().contains("聊天时长3分钟"));
        // Opens the chat screen to check the row as the user would see it, not just the stored
        // message.
        assertEquals(List.of("聊天时长3分钟"), lastChatRows(1));
        assertTrue(screen.isFinishing());
        assertTrue(peerEvents.contains("rtcOffline"));
        assertEquals(BackendState.Call.ENDED, st.lastCall(me.id, peer.id).status);
        assertEquals(1, events.evaluations.get());
        EventBus.getDefault().unregister(events);

        // CallEvaluateActivity is opened with an empty Intent; this assertion checks the record
        // the call left behind names the peer.
        assertEquals(peer.id, CallRecordManager.getInstance().getUserId());
        CallEvaluateActivity evaluate = open(CallEvaluateActivity.class, new Intent());
        click(evaluate.findViewById(R.id.cb_follow));
        click(evaluate.findViewById(R.id.tv_submit));
        waitUntil("evaluation sent", evaluate::isFinishing);
        // Checking follow and submitting must leave both a liked card and a follow for the peer on
        // the server.
        assertTrue(me.likedCards.contains(peer.id));
        assertTrue(me.follows.contains(peer.id));
    }

    // ---- outgoing voice call, speaker and mute ----

    @Test
    public void outgoingVoiceCallTogglesSpeakerAndMicAndHangsUp() throws Exception {
        SoundCallActivity screen = callFromProfile(false, SoundCallActivity.class);
        assertEquals(Common.CALL_TYPE_SOUND, new JSONObject(peerInvitation.getContent()).getInt(Common.KEY_CALLTYPE));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_not_call).getVisibility());
        connect(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_calling).getVisibility());
        // Right after connecting the speaker is on; each click on iv_speaker or iv_sound flips one
        // of the two flags.
        assertTrue(AgoraProxy.getInstance().isOpenSpeaker());
        click(screen.findViewById(R.id.iv_speaker));
        assertFalse(AgoraProxy.getInstance().isOpenSpeaker());
        click(screen.findViewById(R.id.iv_sound));
        assertFalse(AgoraProxy.getInstance().isOpenLocalAudio());
        click(screen.findViewById(R.id.iv_calling_stop));
        // Waits until the server has no active call for me (peer id given as 0) and a duration
        // message is in the chat.
        waitUntil("end sound call", () -> st.activeCall(me.id, 0) == null && lastMessage().contains("聊天时长"));
        assertTrue(screen.isFinishing());
        // A call state of -1 is what is seen after a call ends; 1 is what connect waits for once
        // the call is accepted.
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
    }

    @Test
    public void refusedAndCancelledCallsLeaveHintsInTheChat() {
        VideoCallActivity video = callFromProfile(true, VideoCallActivity.class);
        peerRtm.getRtmCallManager().refuseRemoteInvitation(peerInvitation, null);
        waitUntil("refused", () -> lastMessage().contains("对方已拒绝"));
        assertTrue(video.isFinishing());

        // The refused video call's record is ended on the server by hand before the voice call is
        // placed.
        st.endCall(st.activeCall(me.id, 0));
        SoundCallActivity sound = callFromProfile(false, SoundCallActivity.class);
        click(sound.findViewById(R.id.tv_cancel));
        waitUntil("cancelled", () -> lastMessage().contains("已取消") && peerEvents.contains("remoteCanceled")
                && st.activeCall(me.id, 0) == null); // STOP_CALL_URL
        assertTrue(sound.isFinishing());
        // Both hints are my last two chat rows, refusal first.
        assertEquals(List.of("对方已拒绝", "已取消"), lastChatRows(2));
    }

    // ---- incoming calls ----

    @Test
    public void incomingVideoCallWakesTheScreenAndAnswerJoins() throws Exception {
        // With the screen set non-interactive, the incoming call must take a wake lock.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        VideoCallActivity screen = incoming(Common.CALL_TYPE_VIDEO, false, VideoCallActivity.class);
        assertNotNull("dark screen woken", ShadowPowerManager.getLatestWakeLock());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_accept).getVisibility());
        assertEquals(peer.nick, text(screen, R.id.tv_name));
        click(screen.findViewById(R.id.tv_accept));
        waitUntil("accepted", () -> peerEvents.contains("localAccepted"));
        assertEquals(1, AgoraProxy.getInstance().getCallState());
        // The peer joins the channel id it chose in incoming(), with its user id as uid, so the
        // remote video view appears.
        peerRtc.joinChannel(null, peerLocal.getChannelId(), null, peer.id);
        waitUntil("peer video", () -> ((FrameLayout) screen.findViewById(R.id.fl_remote_video)).getChildCount() == 1);
        // The peer leaving the channel is enough to close the app's call screen.
        peerRtc.leaveChannel(); // the caller hangs up
        waitUntil("screen closed", screen::isFinishing);
    }

    @Test
    public void incomingVoiceCallRefusedOrCancelledClosesTheScreen() throws Exception {
        SoundCallActivity refused = incoming(Common.CALL_TYPE_SOUND, false, SoundCallActivity.class);
        // On an incoming call tv_cancel refuses it, which the caller sees as localRefused.
        click(refused.findViewById(R.id.tv_cancel));
        waitUntil("caller told", () -> peerEvents.contains("localRefused"));
        assertTrue(refused.isFinishing());

        SoundCallActivity cancelled = incoming(Common.CALL_TYPE_SOUND, false, SoundCallActivity.class);
        peerRtm.getRtmCallManager().cancelLocalInvitation(peerLocal, null);
        waitUntil("callee screen closed", cancelled::isFinishing);
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
    }

    @Test
    public void coinsRunningOutShowThePayBarThenEndTheCall() {
        // Credit for exactly 60 s: the first refresh must show the pay bar, and after 61 s on the
        // server clock the next refresh ends the call with cost 60 and nothing left.
        me.rechargeCoin = 60; // one minute at the host's video price
        VideoCallActivity screen = callFromProfile(true, VideoCallActivity.class);
        connect(screen);
        AgoraProxy.getInstance().refreshCall();
        waitUntil("pay bar", () -> screen.findViewById(R.id.ll_to_pay).getVisibility() == View.VISIBLE);
        st.advanceTime(61_000);
        AgoraProxy.getInstance().refreshCall();
        waitUntil("call ended", screen::isFinishing);
        assertEquals(BackendState.Call.ENDED, st.lastCall(me.id, peer.id).status);
        assertEquals(60, st.lastCall(me.id, peer.id).cost);
        assertEquals(0, me.totalCoin());
    }

    // ---- float box ----

    @Test
    public void leavingTheVideoCallShowsTheFloatBoxAndATapReturns() throws Exception {
        VideoCallActivity screen = callFromProfile(true, VideoCallActivity.class);
        connect(screen);
        // Overlays must be allowed for iv_small to hand the call over to the floating box.
        ShadowSettings.setCanDrawOverlays(true);
        click(screen.findViewById(R.id.iv_small));
        assertTrue(screen.isFinishing());
        VideoFloatBoxView box = VideoFloatBoxView.getInstance();
        assertTrue((Boolean) field(box, "isShowing"));
        assertTrue(AgoraProxy.getInstance().isShowFloatBox());
        View floatView = (View) field(box, "floatView");
        waitUntil("time in the box", () -> ((TextView) floatView.findViewById(R.id.tv_time)).getText().toString().matches("00:\\d\\d"));

        // The box is tapped through raw touch events, not click(), so the click guard is reset by
        // hand here.
        setField(ClickUtils.class, "lastClickTime", -1L);
        // A down and up at (5, 5) act as a tap: the box hides and VideoCallActivity is started
        // again; it is reopened with that start intent.
        floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse((Boolean) field(box, "isShowing"));
        VideoCallActivity back = open(VideoCallActivity.class, started(VideoCallActivity.class));
        assertEquals(View.VISIBLE, back.findViewById(R.id.layout_in_call).getVisibility());
        assertEquals(1, ((FrameLayout) back.findViewById(R.id.fl_remote_video)).getChildCount());
        assertFalse(AgoraProxy.getInstance().isShowFloatBox());
    }

    // ---- fast match, follow-heart summons, redial after payment ----

    @Test
    public void fastMatchCallsTheNextHostAfterARefusalAndHandsOverOnAccept() {
        // Call type 1 leads to a video call. Until the host accepts, only the match screen is
        // open.
        FastMatchActivity match = open(FastMatchActivity.class, new Intent().putExtra(FastMatchActivity.EXTRA_CALL_TYPE, 1));
        waitUntil("first invitation", () -> peerInvitation != null);
        assertNull("the match screen stays; no call screen yet", started(VideoCallActivity.class));
        st.endCall(st.activeCall(me.id, 0)); // the refusing app stops the call on the server
        RemoteInvitation first = peerInvitation;
        peerRtm.getRtmCallManager().refuseRemoteInvitation(first, null);
        // A different invitation object proves that a new call to the next host was sent after the
        // refusal.
        waitUntil("next invitation", () -> peerInvitation != first);
        assertFalse(match.isFinishing());
        peerRtm.getRtmCallManager().acceptRemoteInvitation(peerInvitation, null);
        waitUntil("handed over", match::isFinishing);
        assertNotNull(started(VideoCallActivity.class));
        assertEquals(1, AgoraProxy.getInstance().getCallState());
    }

    @Test
    public void followHeartWaitsWhileNoHostIsFreeThenCalls() {
        // With the only host offline, the summons screen waits instead of finishing; its
        // requesting field turns false once the search has come back empty.
        peer.online = 0;
        FllowHeartCallActivity summons = open(FllowHeartCallActivity.class, new Intent().putExtra(FastMatchActivity.EXTRA_CALL_TYPE, 0));
        waitUntil("no host free", () -> !(Boolean) field(summons, "requesting"));
        assertEquals(summons.getString(R.string.match_waiting), text(summons, R.id.tv_hint));
        assertNull(peerInvitation);
        assertFalse(summons.isFinishing());
        peer.online = 1;
        // Moves the main looper five seconds ahead so work the screen posted for later runs; with
        // the host online again it must call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil("summons calls the host", () -> peerInvitation != null);
        assertEquals(Common.CALL_TYPE_SOUND, AgoraProxy.getInstance().getCallType());
    }

    @Test
    public void fastMatchWithNoHostFreeEnds() {
        // Unlike the summons, fast match gives up when no host is free.
        peer.online = 0;
        FastMatchActivity match = open(FastMatchActivity.class, new Intent().putExtra(FastMatchActivity.EXTRA_CALL_TYPE, 0));
        waitUntil("match ends", match::isFinishing);
    }

    @Test
    public void answeringASystemCallRemembersTheHostAndOpensTheRecharge() {
        // A plain activity stays under the call screen so the recharge dialog has somewhere to
        // open.
        AppCompatActivity below = open(AppCompatActivity.class, new Intent());
        AgoraProxy proxy = AgoraProxy.getInstance();
        // As MainActivity does on FirstCallPayEvent.
        proxy.setToUserId(peer.id);
        proxy.setFormSystem(1);
        proxy.setCallState(0);
        proxy.setToNick(peer.nick);
        VideoCallActivity screen = open(VideoCallActivity.class, new Intent());
        // With formSystem set to 1, accepting does not connect: the screen closes, CallState
        // remembers the host and the video type for a call back, and the call state returns to -1.
        click(screen.findViewById(R.id.tv_accept));
        assertTrue(screen.isFinishing());
        assertEquals(peer.id, CallState.lastHostUserId);
        assertEquals(Common.CALL_TYPE_VIDEO, CallState.lastCallType);
        assertTrue(CallState.needCallBack);
        assertEquals(-1, proxy.getCallState());
        assertTrue("the recharge opens on the screen below", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(below.isFinishing());
    }

    // ---- beauty pipeline ----

    @Test
    public void faceBeautyFeedsCameraFramesThroughTheRendererIntoTheVideoSource() throws Exception {
        ((MyApplication) app).initFU();
        assertNotNull(((MyApplication) app).videoManager());
        assertTrue(FURenderer.getInstance().isPrepared());
        VideoCallActivity screen = incoming(Common.CALL_TYPE_VIDEO, true, VideoCallActivity.class);
        AtomicInteger frames = new AtomicInteger();
        // A source fed to FrameCounter; frames counted there and a growing rendered count show
        // camera frames pass through the renderer.
        CustomVideoSource source = new CustomVideoSource();
        source.onInitialize(new FrameCounter(frames));
        source.onStart();
        click(screen.findViewById(R.id.tv_accept));
        waitUntil("accepted", () -> peerEvents.contains("localAccepted"));
        assertTrue(VideoViewManager.getInstance().isFaceLocal());
        assertFalse(VideoViewManager.getInstance().isStop());
        long rendered = FURenderer.getInstance().getRenderedFrames();
        waitUntil("frames", () -> frames.get() > 2 && FURenderer.getInstance().getRenderedFrames() > rendered);
        Thread.sleep(350); // resetData skips the pause within 300 ms of the previous reset
        // Hanging up every call must stop the video manager and close the camera.
        AgoraProxy.getInstance().handUpAllCall(null);
        idle();
        assertTrue(VideoViewManager.getInstance().isStop());
        assertFalse(FUCamera.getInstance().isOpened());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void contentViolationStartsAndStopsTheCountdown() throws Exception {
        VideoCallActivity screen = callFromProfile(true, VideoCallActivity.class);
        connect(screen);
        // The engine's handler is a private field of the proxy; its results are fed in directly
        // instead of waiting for a real inspection.
        IRtcEngineEventHandler engineEvents = (IRtcEngineEventHandler) field(AgoraProxy.getInstance(), "mRtcEventHandler");
        // A result of 3 starts the visible hang-up countdown; a later 1 hides it, zeroes
        // yellowTime and leaves the call connected with state 1.
        engineEvents.onContentInspectResult(3);
        TextView tip = screen.findViewById(R.id.tv_yellow_tip);
        waitUntil("countdown shown", () -> tip.getVisibility() == View.VISIBLE && tip.getText().toString().contains("秒后将挂断"));
        engineEvents.onContentInspectResult(1);
        idle();
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(0, ((Integer) field(AgoraProxy.class, "yellowTime")).intValue());
        assertEquals(1, AgoraProxy.getInstance().getCallState());
    }

    // ---- helpers ----

    /** The profile's call buttons (UserDetailPresenter): VIDEO_CALL / SOUND_CALL → AgoraProxy. */
    private <T extends Activity> T callFromProfile(boolean video, Class<T> screen) {
        // Cleared first so the wait below sees only this call's invitation.
        peerInvitation = null;
        // A bare activity hosts the presenter in place of the real profile screen; the presenter
        // gets null as its second argument.
        AppCompatActivity profile = open(AppCompatActivity.class, new Intent());
        UserDetailPresenter presenter = new UserDetailPresenter(profile, null);
        if (video) {
            presenter.startCallVideo(String.valueOf(peer.id), false);
        } else {
            presenter.startSoundCall(String.valueOf(peer.id));
        }
        waitUntil("invitation at the peer", () -> peerInvitation != null);
        // Pulls start intents until the call screen's; any others in the queue are dropped.
        Intent intent = started(screen);
        assertNotNull("call screen opened", intent);
        return open(screen, intent);
    }

    /** The peer accepts and joins the channel; both sides meet there. */
    private void connect(Activity screen) {
        // The peer's accept sets the app's call state to 1; the peer then joins with uid peer.id,
        // and the proxy's uid becoming peer.id shows both sides are in the channel.
        peerRtm.getRtmCallManager().acceptRemoteInvitation(peerInvitation, null);
        waitUntil("caller accepted", () -> AgoraProxy.getInstance().getCallState() == 1);
        peerRtc.joinChannel(null, peerInvitation.getChannelId(), null, peer.id);
        waitUntil("peer joined", () -> AgoraProxy.getInstance().getUid() == peer.id);
        idle();
    }

    /** An invitation from the peer's client to the app. */
    private <T extends Activity> T incoming(int callType, boolean supportFace, Class<T> screen) throws Exception {
        // The same JSON keys the app puts into its own invitations, so the app reads the peer as a
        // caller.
        JSONObject content = new JSONObject();
        content.put(Common.KEY_IM_ACCOUNT, peer.imAccount);
        content.put(Common.KEY_NICK, peer.nick);
        content.put(Common.KEY_AVATAR, "");
        content.put(Common.KEY_USER_ID, peer.id);
        content.put(Common.KEY_CALLTYPE, callType);
        content.put(Common.KEY_CALLFROM, Common.CALL_FROM_CALLER);
        content.put(Common.KEY_SUPPORTFACE, supportFace);
        peerLocal = peerRtm.getRtmCallManager().createLocalInvitation(me.imAccount);
        // A channel id such as "7|3|" followed by the current nanoTime, so every invitation gets a
        // new channel.
        peerLocal.setChannelId(peer.id + "|" + me.id + "|" + System.nanoTime());
        peerLocal.setContent(content.toString());
        peerRtm.getRtmCallManager().sendLocalInvitation(peerLocal, null);
        // A single idle must be enough for delivery and the screen start, since started() is read
        // right after with no waiting.
        idle();
        Intent intent = started(screen);
        assertNotNull("call screen opened", intent);
        return open(screen, intent);
    }

    private String lastMessage() {
        // My private conversation with the peer; the last message's encoded content is read as
        // UTF-8, so callers match with contains, and an empty chat gives "".
        List<Message> messages = RongIMClient.messagesOf(me.imAccount, Conversation.ConversationType.PRIVATE, peer.imAccount);
        if (messages.isEmpty()) return "";
        return new String(messages.get(messages.size() - 1).getContent().encode(), StandardCharsets.UTF_8);
    }

    /** The words of my last n rows in the chat with the peer, as ChatActivity shows them. */
    private List<String> lastChatRows(int n) {
        SplashLauncher.currentMode = 1;
        ChatActivity chat = open(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("im_account", peer.imAccount));
        RecyclerView rv = chat.findViewById(R.id.rv_chat_list);
        waitUntil("chat rows", () -> count(rv) >= n);
        List<String> rows = new ArrayList<>();
        // Reads the right-hand rows from count - n up to the end; with 5 rows and n = 2 that is
        // rows 3 and 4.
        for (int i = count(rv) - n; i < count(rv); i++) {
            rows.add(((TextView) item(rv, i).findViewById(R.id.tv_chat_right_content)).getText().toString());
        }
        return rows;
    }

    private Intent started(Class<?> screen) {
        Intent intent;
        // Consumes the start queue until a match; returns null when none is left, which fastMatch
        // uses to show no call screen was opened.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static void click(View v) {
        // Guards are reset before every click, so clicks in quick succession under the paused
        // clock are not dropped; idle runs what the click posted.
        resetClickGuards();
        v.performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        // Takes precedence over the statically imported TestSupport.text, so a missing view or
        // non-text view throws here instead of giving "".
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Up to 15 s: HTTP answers come from a worker thread, RTM/RTC and timers post to the main looper. */
    private static void waitUntil(String what, BooleanSupplier condition) {
        // At most 750 rounds of idle plus 20 ms real sleep, about 15 s; it uses idle() where
        // TestSupport's version uses idleFor.
        for (int i = 0; i < 750; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        fail("timed out waiting for " + what);
    }

    /** The peer's RTM call events. */
    private class PeerEvents implements RtmCallEventListener {
        @Override public void onLocalInvitationReceivedByPeer(LocalInvitation l) { peerEvents.add("receivedByPeer"); }
        @Override public void onLocalInvitationAccepted(LocalInvitation l, String s) { peerEvents.add("localAccepted"); }
        @Override public void onLocalInvitationRefused(LocalInvitation l, String s) { peerEvents.add("localRefused"); }
        @Override public void onLocalInvitationCanceled(LocalInvitation l) { peerEvents.add("localCanceled"); }
        @Override public void onLocalInvitationFailure(LocalInvitation l, int i) { peerEvents.add("localFailure"); }
        @Override public void onRemoteInvitationReceived(RemoteInvitation r) { peerInvitation = r; }
        @Override public void onRemoteInvitationAccepted(RemoteInvitation r) { peerEvents.add("remoteAccepted"); }
        @Override public void onRemoteInvitationRefused(RemoteInvitation r) { peerEvents.add("remoteRefused"); }
        @Override public void onRemoteInvitationCanceled(RemoteInvitation r) { peerEvents.add("remoteCanceled"); }
        @Override public void onRemoteInvitationFailure(RemoteInvitation r, int i) { peerEvents.add("remoteFailure"); }
    }

    /**
     * The peer's RTM client needs a listener; every callback is ignored.
     */
    private static class QuietRtmListener implements RtmClientListener {
        @Override public void onConnectionStateChanged(int state, int reason) { }
        @Override public void onMessageReceived(RtmMessage m, String s) { }
        @Override public void onImageMessageReceivedFromPeer(RtmImageMessage m, String s) { }
        @Override public void onFileMessageReceivedFromPeer(RtmFileMessage m, String s) { }
        @Override public void onMediaUploadingProgress(RtmMediaOperationProgress p, long l) { }
        @Override public void onMediaDownloadingProgress(RtmMediaOperationProgress p, long l) { }
        @Override public void onTokenExpired() { }
        @Override public void onPeersOnlineStatusChanged(Map<String, Integer> map) { }
    }

    /**
     * Counts byte-array frames only; texture frames are ignored.
     */
    private static class FrameCounter implements IVideoFrameConsumer {
        private final AtomicInteger frames;

        FrameCounter(AtomicInteger frames) {
            this.frames = frames;
        }

        @Override
        public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp) {
            frames.incrementAndGet();
        }

        @Override
        public void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix) {
        }
    }

    public static class CallEvents {
        final AtomicInteger evaluations = new AtomicInteger();

        @Subscribe
        public void onEvaluate(CallEvaluateEvent event) {
            evaluations.incrementAndGet();
        }
    }
}
