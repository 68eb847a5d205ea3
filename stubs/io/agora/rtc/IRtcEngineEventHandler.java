// Stand-in for the Agora RTC 3.x SDK class io.agora.rtc.IRtcEngineEventHandler (the served 3.4.0 SDK
// lacks onContentInspectResult, so all of io.agora.rtc is a stand-in). Every callback does nothing
// unless overridden; the in-process RtcEngine calls them on the main thread.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    /** reason: Constants.USER_OFFLINE_QUIT (0), USER_OFFLINE_DROPPED (1). */
    public void onUserOffline(int uid, int reason) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onSnapshotTaken(String channel, int uid, String filePath, int width, int height, int errCode) {
    }

    public void onContentInspectResult(int result) {
    }

    public void onAudioRouteChanged(int routing) {
    }
}
