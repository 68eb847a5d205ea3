package com.altaza.chatpliao.utils;

import android.os.SystemClock;

/**
 * Click debounce shared by all screens.
 */
public class ClickUtils {

    // 两次点击之间的最小间隔
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Uptime of the last accepted tap; -1 until the first one.
     */
    private static long lastClickTime = -1;

    /**
     * Returns TRUE when the tap may go ahead, i.e. it is the first tap or at least 500 ms have
     * passed since the last accepted one; callers write
     * {@code if (!ClickUtils.isFastClick()) return;}. Only accepted taps restart the interval.
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = SystemClock.uptimeMillis();
        if (lastClickTime < 0 || curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
