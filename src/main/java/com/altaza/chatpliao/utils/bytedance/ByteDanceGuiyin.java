package com.altaza.chatpliao.utils.bytedance;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

/**
 * 巨量引擎 (ByteDance) install attribution (归因) events. No attribution SDK is part of this
 * build, so the events are only written to the log under the tag "ByteDanceGuiyin".
 */
public class ByteDanceGuiyin {

    private static final String TAG = "ByteDanceGuiyin";
    private static boolean sInited;

    /**
     * Starts attribution once, after the privacy consent; later calls do nothing.
     */
    public static synchronized void init(Context context, Activity activity) {
        if (sInited) {
            return;
        }
        sInited = true;
        LogUtils.dTag(TAG, "init", context == null ? null : context.getPackageName());
    }

    //付费事件
    public static void onEventPurchase(String payType, int amount) {
        LogUtils.dTag(TAG, "purchase", payType, amount);
    }
}
