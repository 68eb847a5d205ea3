/*
 * Tells the common screens whether the app went through its splash screen in this process.
 * SplashActivity sets currentMode to 1; BaseActivity sends any screen opened while it is not 1
 * back to the splash screen, which is the app's launcher activity.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;

public class SplashLauncher {

    /**
     * 0 until the splash screen has run, then 1.
     */
    public static int currentMode = 0;

    public static void goSplashActivity() {
        Context app = Utils.getApp();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
