package com.altaza.chatpliao.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Small helpers: text decoding, soft keyboard, list joining, margins and a second click debounce.
 */
public class AppUtil {

    private static final long NO_FAST_CLICK_2_DELAY = 1000;
    private static long lastClickTime2 = -1;

    /**
     * Turns \\uXXXX escapes into their characters and leaves every other character as it is, e.g.
     * "\\u4f60\\u597d" gives "你好". JsonConvert runs decrypted data that is neither an object nor
     * an array through this.
     */
    public static String decode(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            if (c == '\\' && i + 5 < str.length() && str.charAt(i + 1) == 'u') {
                String hex = str.substring(i + 2, i + 6);
                try {
                    sb.append((char) Integer.parseInt(hex, 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                    // not an escape: keep the backslash as text
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    //隐藏软键盘 (当前获得焦点的 view)
    public static void hideKeyInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the soft keyboard of an activity context; other contexts have no window and are
     * ignored.
     */
    public static void hideSoftInput(Context context) {
        if (context instanceof Activity) {
            hideKeyInput((Activity) context);
        }
    }

    //用分隔符拼接列表, e.g. [a, b] + "·" -> "a·b"
    public static String join(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list == null) {
            return "";
        }
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Debounce with its own 1 s interval, independent of ClickUtils. Returns true when the tap may
     * go ahead.
     */
    public static synchronized boolean noFastClick2() {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime2 < 0 || now - lastClickTime2 >= NO_FAST_CLICK_2_DELAY) {
            lastClickTime2 = now;
            return true;
        }
        return false;
    }

    /**
     * Sets the margins (px) of a view whose layout params support margins; others are left alone.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
