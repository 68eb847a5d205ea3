// Stand-in for the RongCloud IM SDK interface io.rong.imlib.IRongCoreListener (the SDK is not served
// here). Listener types registered through RongCoreClient / RongIMClient.
package io.rong.imlib;

import io.rong.imlib.model.BlockedMessageInfo;

public interface IRongCoreListener {

    interface ConnectionStatusListener {
        /**
         * Same order as RongIMClient.ConnectionStatusListener.ConnectionStatus: callers switch on
         * ordinal() (1 CONNECTED, 3 UNCONNECTED, 4 KICKED_OFFLINE_BY_OTHER_CLIENT, 5 TOKEN_INCORRECT,
         * 8 SUSPEND, 9 TIMEOUT).
         */
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE,
            CONNECTED,
            CONNECTING,
            UNCONNECTED,
            KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT,
            CONN_USER_BLOCKED,
            SIGN_OUT,
            SUSPEND,
            TIMEOUT
        }

        void onChanged(ConnectionStatus status);
    }

    interface MessageBlockListener {
        void onMessageBlock(BlockedMessageInfo info);
    }
}
