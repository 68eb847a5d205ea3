// Stand-in for the Agora RTM 1.x SDK class io.agora.rtm.RtmClient (the SDK is not served here).
// An in-process signalling service: every RtmClient made by createInstance in this process is one
// client (a test can make a second one to play the peer). login(token, userId) puts the client
// online under userId (token ignored; a second client logging in with the same id takes it over
// and the first gets state ABORTED, reason REMOTE_LOGIN); queryPeersOnlineStatus answers from the
// clients logged in here (error 102 when this client is not logged in); call invitations go through
// getRtmCallManager() (see RtmCallManager). No peer messages, files or images. Callbacks run on the
// main thread. Connection states/reasons used: CONNECTING 2 / LOGIN 1, CONNECTED 3 / LOGIN_SUCCESS 2,
// DISCONNECTED 1 / LOGOUT 8, ABORTED 5 / REMOTE_LOGIN 7.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RtmClient {
    private static final Map<String, RtmClient> ONLINE = new HashMap<>();

    private final Context context;
    private final String appId;
    private final RtmClientListener listener;
    private final RtmCallManager callManager;
    private String userId;

    private RtmClient(Context context, String appId, RtmClientListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
        this.callManager = new RtmCallManager(this);
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(context, appId, listener);
    }

    public static String getSdkVersion() {
        return "1.x in-process stand-in";
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    public void login(String token, final String userId, final ResultCallback<Void> callback) {
        final RtmClient previous;
        synchronized (RtmClient.class) {
            if (userId == null || userId.isEmpty() || userId.length() > 64) {
                fail(callback, 3, "LOGIN_ERR_INVALID_ARGUMENT");
                return;
            }
            if (this.userId != null) {
                fail(callback, 8, "LOGIN_ERR_ALREADY_LOGIN");
                return;
            }
            previous = ONLINE.get(userId);
            if (previous != null) {
                previous.goOffline();
            }
            this.userId = userId;
            ONLINE.put(userId, this);
        }
        if (previous != null) {
            previous.stateChanged(5, 7);
        }
        stateChanged(2, 1);
        stateChanged(3, 2);
        post(() -> {
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }

    public void logout(final ResultCallback<Void> callback) {
        synchronized (RtmClient.class) {
            if (userId == null) {
                fail(callback, 102, "LOGOUT_ERR_USER_NOT_LOGGED_IN");
                return;
            }
            goOffline();
        }
        stateChanged(1, 8);
        post(() -> {
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }

    /** Logs out (if logged in) and drops the client. */
    public void release() {
        synchronized (RtmClient.class) {
            if (userId != null) {
                goOffline();
            }
        }
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, final ResultCallback<Map<String, Boolean>> callback) {
        final Map<String, Boolean> result = new HashMap<>();
        synchronized (RtmClient.class) {
            if (userId == null) {
                fail(callback, 102, "QUERY_PEERS_ONLINE_STATUS_ERR_NOT_LOGGED_IN");
                return;
            }
            if (peerIds == null || peerIds.isEmpty()) {
                fail(callback, 2, "QUERY_PEERS_ONLINE_STATUS_ERR_INVALID_ARGUMENT");
                return;
            }
            for (String peer : peerIds) {
                result.put(peer, ONLINE.containsKey(peer));
            }
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    // ---- used by RtmCallManager ----

    /** Caller holds the RtmClient.class lock. */
    String userId() {
        return userId;
    }

    /** Caller holds the RtmClient.class lock. */
    static RtmClient online(String userId) {
        return userId == null ? null : ONLINE.get(userId);
    }

    /** Caller holds the RtmClient.class lock: leaves ONLINE and ends this client's live invitations. */
    private void goOffline() {
        ONLINE.remove(userId);
        userId = null;
        for (CallSession s : new ArrayList<>(CallSession.LIVE)) {
            if (s.caller == this) {
                callManager.endAsFailure(s, 4, 1); // caller gone: NOT_LOGGEDIN / PEER_OFFLINE
            } else if (s.callee == this) {
                callManager.endAsFailure(s, 1, 1); // callee gone: PEER_OFFLINE on both sides
            }
        }
    }

    private void stateChanged(final int state, final int reason) {
        post(() -> {
            if (listener != null) {
                listener.onConnectionStateChanged(state, reason);
            }
        });
    }

    static <T> void fail(final ResultCallback<T> callback, int code, String description) {
        final ErrorInfo error = new ErrorInfo(code, description);
        post(() -> {
            if (callback != null) {
                callback.onFailure(error);
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
