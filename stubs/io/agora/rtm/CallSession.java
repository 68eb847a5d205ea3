// Part of the stand-in for the Agora RTM 1.x SDK (not served here); not an SDK class. One call
// invitation between two RtmClients of this process: the caller's LocalInvitation, the callee's
// RemoteInvitation (null while the callee is offline) and whether the invitation has ended
// (accepted, refused, canceled or failed). Guarded by the RtmClient.class lock.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

final class CallSession {
    static final List<CallSession> LIVE = new ArrayList<>();

    final RtmClient caller;
    final LocalInvitation local;
    RtmClient callee;
    RemoteInvitation remote;
    boolean ended;

    CallSession(RtmClient caller, LocalInvitation local) {
        this.caller = caller;
        this.local = local;
    }

    void end() {
        ended = true;
        LIVE.remove(this);
    }
}
