package com.altaza.chatpliao.utils;

import com.blankj.utilcode.util.Utils;

/**
 * dp to px with the application's display density.
 */
public class PUtil {

    public static int dip2px(float dpValue) {
        final float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
