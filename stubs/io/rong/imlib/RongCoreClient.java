// Stand-in for the RongCloud IM SDK class io.rong.imlib.RongCoreClient (the SDK is not served here).
// Only the connection status listeners the app adds; the in-process hub (RongIMClient) calls them on
// the main thread on every status change, next to RongIMClient's own status listener.
package io.rong.imlib;

public class RongCoreClient {

    private RongCoreClient() {
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        ImHub.get().addCoreStatusListener(listener);
    }

    public static void removeConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        ImHub.get().removeCoreStatusListener(listener);
    }
}
