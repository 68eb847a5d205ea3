// Stand-in for the Agora RTC 3.x SDK class io.agora.rtc.RtcEngineConfig (the served 3.4.0 SDK lacks
// members the app uses, so all of io.agora.rtc is a stand-in). What RtcEngine.create(config) needs.
package io.agora.rtc;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
