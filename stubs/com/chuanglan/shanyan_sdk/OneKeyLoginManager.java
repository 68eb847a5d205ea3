// Stand-in for the Shanyan (chuanglan) carrier one-key login SDK class
// com.chuanglan.shanyan_sdk.OneKeyLoginManager (the vendor SDK and its carrier service are not
// available here). init reports the SDK initialised (1022); getPhoneInfo and openLoginAuth report
// that one-key login is unavailable (UNAVAILABLE_CODE), so the app falls back to its own login
// screen; the OneKeyLoginListener is never called (no token is ever issued). Callbacks run on the
// main thread.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    public static final int INIT_SUCCESS_CODE = 1022;
    /** Failure code for "one-key login is not available on this device/network". */
    public static final int UNAVAILABLE_CODE = 1023;
    private static final String UNAVAILABLE_RESULT =
            "{\"innerCode\":" + UNAVAILABLE_CODE + ",\"innerDesc\":\"one-key login is not available here\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private Context context;
    private String appId;
    private ShanYanUIConfig uiConfig;
    private ShanYanUIConfig landscapeConfig;
    private boolean loadingVisible;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        this.context = context;
        this.appId = appId;
        post(() -> {
            if (listener != null) {
                listener.getInitStatus(INIT_SUCCESS_CODE, "{\"innerDesc\":\"init ok\"}");
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        post(() -> {
            if (listener != null) {
                listener.getPhoneInfoStatus(UNAVAILABLE_CODE, UNAVAILABLE_RESULT);
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig uiConfig, ShanYanUIConfig landscapeConfig) {
        this.uiConfig = uiConfig;
        this.landscapeConfig = landscapeConfig;
    }

    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        post(() -> {
            if (openListener != null) {
                openListener.getOpenLoginAuthStatus(UNAVAILABLE_CODE, UNAVAILABLE_RESULT);
            }
        });
    }

    /** No auth page is ever shown, so there is nothing to close. */
    public void finishAuthActivity() {
    }

    public void setLoadingVisibility(boolean visible) {
        loadingVisible = visible;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
