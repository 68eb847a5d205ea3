// Stand-in for the RongCloud push SDK class io.rong.push.RongPushClient (the SDK is not served here).
// There is no vendor push service here: the Huawei HMS Core update prompt does nothing.
package io.rong.push;

import android.app.Activity;

public class RongPushClient {

    private RongPushClient() {
    }

    public static void resolveHMSCoreUpdate(Activity activity) {
    }
}
