// Stand-in for the Alipay/Aliyun face verification SDK class com.alipay.face.api.ZIMFacade (the
// vendor SDK, its camera capture and its service are not available here). getMetaInfos describes the
// device for the backend; verify never passes: the callback gets code 1003 (verification
// interrupted / not completed). Callbacks run on the main thread.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    /** The code verify reports: the verification did not complete. */
    public static final int CODE_NOT_COMPLETED = 1003;

    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("appName", context == null ? "" : context.getPackageName());
            json.put("deviceType", "android");
            json.put("osVersion", Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
            json.put("deviceModel", Build.MODEL == null ? "" : Build.MODEL);
            json.put("bioMetaInfo", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, final ZIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                ZIMResponse response = new ZIMResponse();
                response.code = CODE_NOT_COMPLETED;
                response.reason = "face verification is not available here";
                response.msg = "Z1003";
                callback.response(response);
            }
        });
    }
}
