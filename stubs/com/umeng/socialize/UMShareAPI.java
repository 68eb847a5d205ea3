// Stand-in for the Umeng share SDK class com.umeng.socialize.UMShareAPI (the SDK and the WeChat/QQ
// apps it hands off to are not available here). No platform app is installed: isInstall is false,
// and getPlatformInfo / doOauthVerify call onStart then onError with a NOT_INSTALLED Throwable
// (sign-in not completed; no openid is ever issued). deleteOauth forgets nothing (nothing was
// authorised) and reports onComplete with an empty map. Callbacks run on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {
    /** Error code carried in the Throwable's message when the platform app is missing. */
    public static final int NOT_INSTALLED = 2008;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Context context, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        notInstalled(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        notInstalled(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void deleteOauth(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
        });
    }

    /** Nothing was handed to another app, so there is no result to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void notInstalled(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        post(() -> {
            listener.onStart(platform);
            listener.onError(platform, action,
                    new Throwable("错误码：" + NOT_INSTALLED + " 错误信息：没有安装应用 (" + platform + " is not installed)"));
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
