package com.altaza.chatpliao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Device-side values that outlive a logout (its own SharedPreferences file, "shareds_other_info",
 * which Shareds.clear() does not touch): the soft keyboard height and the login-dialog flag.
 */
public class SharedsOtherInfo {

    private static final String SP_NAME = "shareds_other_info";
    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";
    private static final String KEY_IS_SHOW_LOGING_DIALOG = "is_show_loging_dialog";
    /**
     * Used for the emoji panel until the keyboard has been measured once.
     */
    private static final int DEFAULT_KEYBOARD_HEIGHT_DP = 250;

    private static volatile SharedsOtherInfo instance;

    private final SharedPreferences sp;

    private SharedsOtherInfo() {
        sp = Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SharedsOtherInfo getInstance() {
        if (instance == null) {
            synchronized (SharedsOtherInfo.class) {
                if (instance == null) {
                    instance = new SharedsOtherInfo();
                }
            }
        }
        return instance;
    }

    //软键盘高度 (px)
    public int getKeyboardHeight() {
        return sp.getInt(KEY_KEYBOARD_HEIGHT, SizeUtils.dp2px(DEFAULT_KEYBOARD_HEIGHT_DP));
    }

    public void setKeyboardHeight(int keyboardHeight) {
        sp.edit().putInt(KEY_KEYBOARD_HEIGHT, keyboardHeight).apply();
    }

    //是否显示登录弹窗
    public void set_is_show_loging_dialog(boolean isShow) {
        sp.edit().putBoolean(KEY_IS_SHOW_LOGING_DIALOG, isShow).apply();
    }
}
