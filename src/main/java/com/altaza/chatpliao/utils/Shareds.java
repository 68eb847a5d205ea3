package com.altaza.chatpliao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.altaza.chatpliao.bean.login.LoginBean;

/**
 * The signed-in account kept in SharedPreferences ("shareds"): token, user id (0 = nobody signed
 * in), the user's profile, the IM account and token, and a few flags. It is a separate store from
 * SpUtils (MMKV); clear() wipes only this one.
 */
public class Shareds {

    private static final String SP_NAME = "shareds";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_MY_INFO = "my_info";
    private static final String KEY_IM_TOKEN = "im_token";
    private static final String KEY_IM_ACCOUNT = "im_account";
    private static final String KEY_PRIVACY_POWER = "privacy_power";
    private static final String KEY_SHOW_INVITE_CODE = "show_invitecode";
    private static final String KEY_NOTI_ACCOUNT = "noti_account";

    private static volatile Shareds instance;

    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private Shareds() {
        sp = Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static Shareds getInstance() {
        if (instance == null) {
            synchronized (Shareds.class) {
                if (instance == null) {
                    instance = new Shareds();
                }
            }
        }
        return instance;
    }

    //登录凭证, sent as "Authorization: Bearer <token>" by JsonCallback
    public String getToken() {
        return sp.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        sp.edit().putString(KEY_TOKEN, token).apply();
    }

    //用户id, 0 表示未登录
    public int getUserId() {
        return sp.getInt(KEY_USER_ID, 0);
    }

    public void setUserId(int userId) {
        sp.edit().putInt(KEY_USER_ID, userId).apply();
    }

    /**
     * The stored profile, read back from JSON on every call, so callers that change it must save
     * it again with setMyInfo. Null when nothing is stored.
     */
    public LoginBean.UserInfoBean getMyInfo() {
        String json = sp.getString(KEY_MY_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, LoginBean.UserInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setMyInfo(LoginBean.UserInfoBean myInfo) {
        if (myInfo == null) {
            sp.edit().remove(KEY_MY_INFO).apply();
        } else {
            sp.edit().putString(KEY_MY_INFO, gson.toJson(myInfo)).apply();
        }
    }

    //融云 token
    public String getIm_Token() {
        return sp.getString(KEY_IM_TOKEN, "");
    }

    public void setIm_Token(String imToken) {
        sp.edit().putString(KEY_IM_TOKEN, imToken).apply();
    }

    //融云 / 声网 账号
    public String getImAccount() {
        return sp.getString(KEY_IM_ACCOUNT, "");
    }

    public void setImAccount(String imAccount) {
        sp.edit().putString(KEY_IM_ACCOUNT, imAccount).apply();
    }

    //是否同意了隐私政策
    public void setPrivacyPower(boolean privacyPower) {
        sp.edit().putBoolean(KEY_PRIVACY_POWER, privacyPower).apply();
    }

    //登录接口返回的 show_invitecode
    public void setShowInviteCode(int showInviteCode) {
        sp.edit().putInt(KEY_SHOW_INVITE_CODE, showInviteCode).apply();
    }

    //消息通知开关 "open" / "close", open until set otherwise
    public String getNotiAccount() {
        return sp.getString(KEY_NOTI_ACCOUNT, "open");
    }

    public void setNotiAccount(String notiAccount) {
        sp.edit().putString(KEY_NOTI_ACCOUNT, notiAccount).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * 退出登录: removes every value of this store, so getUserId() returns 0 again.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
