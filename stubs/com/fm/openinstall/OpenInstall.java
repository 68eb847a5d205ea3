// Stand-in for the OpenInstall install-attribution SDK class com.fm.openinstall.OpenInstall (the SDK
// and its service are not available here). There is no install or wake-up data: getWakeUp returns
// false and never calls the adapter; reports are accepted and sent nowhere.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppWakeUpAdapter;

public class OpenInstall {

    private OpenInstall() {
    }

    public static void init(Context context) {
    }

    /** @return whether the intent carried wake-up data (never, here). */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }

    public static void reportRegister() {
    }

    public static void reportEffectPoint(String pointId, long pointValue) {
    }
}
