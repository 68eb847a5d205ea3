package com.altaza.chatpliao.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;

/**
 * Screen sizes and dp conversion from the display metrics of a context.
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //屏幕宽度 (px)
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(Utils.getApp());
    }

    /**
     * Height of the app's window area (px), i.e. the display height without the system bars
     * that the display metrics leave out.
     */
    public static int getWindowsHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
