// Stand-in for the Android_CN_OAID library class com.github.gzuliyujiang.oaid.DeviceIdentifier (not
// served here). There is no vendor OAID service: getOAID returns "". getAndroidID returns the
// system's ANDROID_ID (stable for the device) or "".
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

public class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    public static void register(Application application) {
    }

    public static String getAndroidID(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOAID(Context context) {
        return "";
    }
}
