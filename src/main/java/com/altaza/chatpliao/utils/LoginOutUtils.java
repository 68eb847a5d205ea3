package com.altaza.chatpliao.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.ui.login.LoginActivity;

import io.rong.imlib.RongIMClient;

/**
 * Ends the session locally when the server has already dropped it (JsonCallback, code 100020):
 * the same clean-up as the logout in the settings, without the logout request.
 */
public class LoginOutUtils {

    private static volatile LoginOutUtils instance;

    private LoginOutUtils() {
    }

    public static LoginOutUtils getInstance() {
        if (instance == null) {
            synchronized (LoginOutUtils.class) {
                if (instance == null) {
                    instance = new LoginOutUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Ends the IM, call and QQ/WeChat sessions, wipes the stored account and three SpUtils keys,
     * closes every screen and opens LoginActivity.
     */
    public void loginOut() {
        ApiUrls.isLoggedIn = false;
        RongIMClient.getInstance().logout();
        AgoraProxy.getInstance().logout();
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            UMShareAPI.get(top).deleteOauth(top, SHARE_MEDIA.QQ, null);
            UMShareAPI.get(top).deleteOauth(top, SHARE_MEDIA.WEIXIN, null);
        }
        Shareds.getInstance().clear();
        SpUtils.remove("SET_CONVERSATION_TO_TOP_AUTO");
        SpUtils.remove("AGREE_REGISTER_XY");
        SpUtils.remove("SHOW_YH_VIDEO");
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(LoginActivity.class);
    }
}
