// Stand-in for the Xiaomi push SDK class com.xiaomi.mipush.sdk.MiPushClient (not served here). There
// is no push service: registering does nothing and no notification is ever posted by it.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void clearNotification(Context context) {
    }
}
