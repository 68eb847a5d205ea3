// Stand-in for the Agora RTM 1.x SDK class io.agora.rtm.RtmCallManager (the SDK is not served here).
// Call invitations between the RtmClients of this process, with the callbacks on the main thread
// (result callback first, then the events; for a cancel the caller's onLocalInvitationCanceled comes
// before the result callback, as AgoraProxy expects: it sends the caller's "cancelled" hint from that
// event, before the cancel's result resets its state):
// - sendLocalInvitation: the callee online -> callee onRemoteInvitationReceived, caller
//   onLocalInvitationReceivedByPeer; no answer within 60 s -> caller onLocalInvitationFailure(3),
//   callee onRemoteInvitationFailure(3). Callee offline -> caller onLocalInvitationFailure(1) after
//   30 s. Caller not logged in -> onLocalInvitationFailure(4).
// - acceptRemoteInvitation / refuseRemoteInvitation -> callee onRemoteInvitationAccepted/Refused,
//   caller onLocalInvitationAccepted/Refused(local, response).
// - cancelLocalInvitation -> caller onLocalInvitationCanceled, callee onRemoteInvitationCanceled.
// - Calls on an invitation that has ended fail with 3 (ALREADY_END); on one never sent with 2
//   (NOT_STARTED); accepting twice with 4; sending twice with 5.
package io.agora.rtm;

/**
 * Invitations travel only between the RtmClients of this process, unlike the Agora SDK, which
 * relays them through its servers. The callee is found by looking up a client logged in here, so a
 * peer on another device counts as offline, and unless the session ends first the caller gets
 * onLocalInvitationFailure(1) after 30 s.
 */
public class RtmCallManager {
    private static final long EXPIRE_MILLIS = 60_000L;
    private static final long OFFLINE_RETRY_MILLIS = 30_000L;

    private final RtmClient client;
    private volatile RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(final LocalInvitation local, final ResultCallback<Void> callback) {
        if (local == null || local.getCalleeId() == null || local.getCalleeId().isEmpty()) {
            RtmClient.fail(callback, 1, "INVITATION_API_CALL_ERR_INVALID_ARGUMENT");
            return;
        }
        final CallSession session;
        synchronized (RtmClient.class) {
            if (local.session != null) {
                RtmClient.fail(callback, 5, "INVITATION_API_CALL_ERR_ALREADY_SENT");
                return;
            }
            session = new CallSession(client, local);
            local.session = session;
            local.setState(LocalInvitation.LOCAL_INVITATION_STATE_SENT_TO_REMOTE);
            RtmClient.post(() -> {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            });
            if (client.userId() == null) {
                endAsFailure(session, 4, 0); // LOCAL_INVITATION_ERR_NOT_LOGGEDIN
                return;
            }
            CallSession.LIVE.add(session);
            RtmClient callee = RtmClient.online(local.getCalleeId());
            if (callee == null) {
                RtmClient.postDelayed(() -> {
                    synchronized (RtmClient.class) {
                        if (!session.ended) {
                            endAsFailure(session, 1, 0); // LOCAL_INVITATION_ERR_PEER_OFFLINE
                        }
                    }
                }, OFFLINE_RETRY_MILLIS);
                return;
            }
            final RemoteInvitation remote = new RemoteInvitation(client.userId(), local.getChannelId(), local.getContent());
            remote.session = session;
            remote.setState(RemoteInvitation.REMOTE_INVITATION_STATE_INVITATION_RECEIVED);
            session.callee = callee;
            session.remote = remote;
            local.setState(LocalInvitation.LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE);
            RtmClient.post(() -> {
                RtmCallEventListener l = callee.getRtmCallManager().listener;
                if (l != null) {
                    l.onRemoteInvitationReceived(remote);
                }
            });
            RtmClient.post(() -> {
                RtmCallEventListener l = listener;
                if (l != null) {
                    l.onLocalInvitationReceivedByPeer(local);
                }
            });
            RtmClient.postDelayed(() -> {
                synchronized (RtmClient.class) {
                    if (!session.ended) {
                        endAsFailure(session, 3, 3); // INVITATION_EXPIRE on both sides
                    }
                }
            }, EXPIRE_MILLIS);
        }
    }

    public void cancelLocalInvitation(final LocalInvitation local, final ResultCallback<Void> callback) {
        synchronized (RtmClient.class) {
            final CallSession session = local == null ? null : local.session;
            if (!usable(session, callback)) {
                return;
            }
            session.end();
            local.setState(LocalInvitation.LOCAL_INVITATION_STATE_CANCELED);
            RtmClient.post(() -> {
                RtmCallEventListener l = session.caller.getRtmCallManager().listener;
                if (l != null) {
                    l.onLocalInvitationCanceled(local);
                }
            });
            RtmClient.post(() -> {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            });
            if (session.remote != null) {
                final RemoteInvitation remote = session.remote;
                remote.setState(RemoteInvitation.REMOTE_INVITATION_STATE_CANCELED);
                RtmClient.post(() -> {
                    RtmCallEventListener l = session.callee.getRtmCallManager().listener;
                    if (l != null) {
                        l.onRemoteInvitationCanceled(remote);
                    }
                });
            }
        }
    }

    public void acceptRemoteInvitation(final RemoteInvitation remote, final ResultCallback<Void> callback) {
        answer(remote, true, callback);
    }

    public void refuseRemoteInvitation(final RemoteInvitation remote, final ResultCallback<Void> callback) {
        answer(remote, false, callback);
    }

    private void answer(final RemoteInvitation remote, final boolean accept, final ResultCallback<Void> callback) {
        synchronized (RtmClient.class) {
            final CallSession session = remote == null ? null : remote.session;
            if (session != null && session.ended
                    && remote.getState() == RemoteInvitation.REMOTE_INVITATION_STATE_ACCEPTED) {
                RtmClient.fail(callback, 4, "INVITATION_API_CALL_ERR_ALREADY_ACCEPT");
                return;
            }
            if (!usable(session, callback)) {
                return;
            }
            session.end();
            final LocalInvitation local = session.local;
            final String response = remote.getResponse();
            remote.setState(accept ? RemoteInvitation.REMOTE_INVITATION_STATE_ACCEPTED
                    : RemoteInvitation.REMOTE_INVITATION_STATE_REFUSED);
            local.setResponse(response);
            local.setState(accept ? LocalInvitation.LOCAL_INVITATION_STATE_ACCEPTED_BY_REMOTE
                    : LocalInvitation.LOCAL_INVITATION_STATE_REFUSED_BY_REMOTE);
            RtmClient.post(() -> {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            });
            RtmClient.post(() -> {
                RtmCallEventListener l = session.callee.getRtmCallManager().listener;
                if (l != null) {
                    if (accept) {
                        l.onRemoteInvitationAccepted(remote);
                    } else {
                        l.onRemoteInvitationRefused(remote);
                    }
                }
            });
            RtmClient.post(() -> {
                RtmCallEventListener l = session.caller.getRtmCallManager().listener;
                if (l != null) {
                    if (accept) {
                        l.onLocalInvitationAccepted(local, response);
                    } else {
                        l.onLocalInvitationRefused(local, response);
                    }
                }
            });
        }
    }

    /** Caller holds the RtmClient.class lock. */
    private static boolean usable(CallSession session, ResultCallback<Void> callback) {
        if (session == null) {
            RtmClient.fail(callback, 2, "INVITATION_API_CALL_ERR_NOT_STARTED");
            return false;
        }
        if (session.ended) {
            RtmClient.fail(callback, 3, "INVITATION_API_CALL_ERR_ALREADY_END");
            return false;
        }
        return true;
    }

    /**
     * Caller holds the RtmClient.class lock. Ends the invitation as failed: the caller gets
     * onLocalInvitationFailure(localCode), the callee (if it got the invitation)
     * onRemoteInvitationFailure(remoteCode).
     */
    void endAsFailure(final CallSession session, final int localCode, final int remoteCode) {
        session.end();
        final LocalInvitation local = session.local;
        local.setState(LocalInvitation.LOCAL_INVITATION_STATE_FAILURE);
        RtmClient.post(() -> {
            RtmCallEventListener l = session.caller.getRtmCallManager().listener;
            if (l != null) {
                l.onLocalInvitationFailure(local, localCode);
            }
        });
        if (session.remote != null) {
            final RemoteInvitation remote = session.remote;
            remote.setState(RemoteInvitation.REMOTE_INVITATION_STATE_FAILURE);
            RtmClient.post(() -> {
                RtmCallEventListener l = session.callee.getRtmCallManager().listener;
                if (l != null) {
                    l.onRemoteInvitationFailure(remote, remoteCode);
                }
            });
        }
    }
}
