package com.altaza.chatpliao.ui.fastMatch;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

/**
 * RTM call events as the fast match (FastMatchActivity and its float box) takes them: only the
 * outcome of the invitation it sent matters. The peer's receipt and the invitations this side
 * receives (the call screens answer those) are ignored.
 */
public interface MatchCallListener extends RtmCallEventListener {

    @Override
    default void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    @Override
    default void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
    }

    @Override
    default void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
    }

    @Override
    default void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
    }

    @Override
    default void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
    }

    @Override
    default void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
    }
}
