// Stand-in for the Agora RTC 3.x SDK class io.agora.rtc.RtcEngine (the served 3.4.0 SDK lacks
// members the app uses and is native, so all of io.agora.rtc is a stand-in). An in-process channel
// service with no audio or video: every create(...) makes a new engine (a test can make a second one
// to play the peer). joinChannel(token, channel, info, uid) -> onJoinChannelSuccess to the joiner and,
// between it and every engine already in the channel, onUserJoined both ways (plus
// onRemoteVideoStateChanged(uid, 2 DECODING, 0, elapsed) when the joining/present engine enabled
// video); leaveChannel() -> onUserOffline(uid, USER_OFFLINE_QUIT) to the others.
// setEnableSpeakerphone in a channel -> onAudioRouteChanged(3 speaker / 1 earpiece). Views, canvases,
// video sources, encoder settings and content inspection are kept and do nothing (no media here).
// Callbacks run on the main thread. destroy() makes every engine leave its channel.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.models.ContentInspectConfig;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Keeps every engine and channel in static maps so that engines of one process see each other, and
 * in doing so differs from the SDK in ways callers can notice. Each create(...) gives a separate
 * engine, where the SDK keeps one per app. Callbacks arrive on the main thread instead of the
 * SDK's own callback thread. clientRole and channelProfile are stored but change no reporting.
 */
public class RtcEngine {
    private static final Map<String, LinkedHashMap<Integer, RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Random RANDOM = new Random();

    private final Context context;
    private final String appId;
    private final IRtcEngineEventHandler handler;

    private String channel;
    private int uid;
    private long joinedAt;
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean speakerphone;
    private boolean previewing;
    private int channelProfile;
    private int clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private IVideoSource videoSource;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private boolean contentInspect;
    private ContentInspectConfig contentInspectConfig;

    private RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        this.context = context;
        this.appId = appId;
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        RtcEngine engine = new RtcEngine(context, appId, handler);
        synchronized (RtcEngine.class) {
            ENGINES.add(engine);
        }
        return engine;
    }

    public static RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null) {
            throw new IllegalArgumentException("RtcEngineConfig is null");
        }
        return create(config.mContext, config.mAppId, config.mEventHandler);
    }

    /**
     * A fixed text, not the SDK's version number.
     */
    public static String getSdkVersion() {
        return "3.x in-process stand-in";
    }

    /** Every engine leaves its channel and is dropped. */
    public static void destroy() {
        List<RtcEngine> engines;
        synchronized (RtcEngine.class) {
            engines = new ArrayList<>(ENGINES);
            ENGINES.clear();
        }
        for (RtcEngine engine : engines) {
            engine.leaveChannel();
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public synchronized int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public synchronized int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public synchronized int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public synchronized int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        boolean inChannel;
        synchronized (this) {
            speakerphone = enabled;
            inChannel = channel != null;
        }
        if (inChannel) {
            final int route = enabled ? Constants.AUDIO_ROUTE_SPEAKERPHONE : Constants.AUDIO_ROUTE_EARPIECE;
            post(() -> {
                if (handler != null) {
                    handler.onAudioRouteChanged(route);
                }
            });
        }
        return 0;
    }

    public synchronized int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    /**
     * Stored only, so an audience member here is still reported to others by onUserJoined, whereas
     * in the SDK's live-broadcasting profile only hosts are.
     */
    public synchronized int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public synchronized int setVideoSource(IVideoSource source) {
        videoSource = source;
        return 0;
    }

    public synchronized int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    public synchronized int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public synchronized int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas != null) {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    public synchronized int startPreview() {
        previewing = true;
        return 0;
    }

    public synchronized int stopPreview() {
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    /** Kept; no video flows here, so onContentInspectResult is never called. */
    public synchronized boolean enableContentInspect(boolean enabled, ContentInspectConfig config) {
        if (enabled && config == null) {
            return false;
        }
        contentInspect = enabled;
        contentInspectConfig = config;
        return true;
    }

    /** @return 0, or -2 for an empty channel name, -17 when already in a channel or the uid is taken. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        final List<RtcEngine> others;
        final int myUid;
        final boolean myVideo;
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            }
            LinkedHashMap<Integer, RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new LinkedHashMap<>();
                CHANNELS.put(channelName, members);
            }
            int id = optionalUid;
            if (id == 0) {
                do {
                    id = 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
                } while (members.containsKey(id));
            } else if (members.containsKey(id)) {
                return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            }
            others = new ArrayList<>(members.values());
            members.put(id, this);
            synchronized (this) {
                channel = channelName;
                uid = id;
                joinedAt = SystemClock.elapsedRealtime();
                myUid = id;
                myVideo = videoEnabled && localVideoEnabled;
            }
        }
        final String joined = channelName;
        // elapsed is always 0 here, while the SDK reports the milliseconds since joinChannel was
        // called.
        post(() -> {
            if (handler != null) {
                handler.onJoinChannelSuccess(joined, myUid, 0);
            }
        });
        for (final RtcEngine other : others) {
            final int otherUid;
            final boolean otherVideo;
            synchronized (other) {
                otherUid = other.uid;
                otherVideo = other.videoEnabled && other.localVideoEnabled;
            }
            post(() -> {
                if (handler != null) {
                    handler.onUserJoined(otherUid, 0);
                    if (otherVideo) {
                        handler.onRemoteVideoStateChanged(otherUid, Constants.REMOTE_VIDEO_STATE_DECODING, 0, 0);
                    }
                }
            });
            post(() -> {
                if (other.handler != null) {
                    int elapsed = other.elapsed();
                    other.handler.onUserJoined(myUid, elapsed);
                    if (myVideo) {
                        other.handler.onRemoteVideoStateChanged(myUid, Constants.REMOTE_VIDEO_STATE_DECODING, 0, elapsed);
                    }
                }
            });
        }
        return 0;
    }

    public int leaveChannel() {
        final List<RtcEngine> others;
        final int myUid;
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return 0;
            }
            LinkedHashMap<Integer, RtcEngine> members = CHANNELS.get(channel);
            others = new ArrayList<>();
            if (members != null) {
                members.remove(uid);
                others.addAll(members.values());
                if (members.isEmpty()) {
                    CHANNELS.remove(channel);
                }
            }
            synchronized (this) {
                myUid = uid;
                channel = null;
                uid = 0;
                remoteCanvases.clear();
            }
        }
        // Only the others hear of the leave; the leaving engine gets no callback, while the SDK
        // reports onLeaveChannel to it.
        for (final RtcEngine other : others) {
            post(() -> {
                if (other.handler != null) {
                    other.handler.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT);
                }
            });
        }
        return 0;
    }

    private synchronized int elapsed() {
        return channel == null ? 0 : (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
