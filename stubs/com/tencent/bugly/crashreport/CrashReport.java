// Stand-in for the Bugly crash reporting class com.tencent.bugly.crashreport.CrashReport (the served
// AAR needs its native library). Accepts the set-up and the user id; a caught exception handed to
// postCatchedException is only written to the log (nothing is uploaded).
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static String userId;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w("CrashReport", "caught exception (user " + userId + ")", throwable);
    }
}
