package com.altaza.chatpliao.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Short toasts on the application context. Callable from any thread: the toast is posted to the
 * main thread. Empty texts are not shown.
 */
public class ToastUtil {

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToast(final int resId) {
        showToast(Utils.getApp().getString(resId));
    }
}
