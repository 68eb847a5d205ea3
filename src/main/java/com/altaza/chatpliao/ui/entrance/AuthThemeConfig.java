package com.altaza.chatpliao.ui.entrance;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * The look of the one-key (Shanyan) login page that SplashActivity opens, for portrait and
 * landscape alike. The page keeps the SDK's own default look.
 */
public class AuthThemeConfig {

    public static ShanYanUIConfig getCJSConfig(Context context) {
        return new ShanYanUIConfig.Builder().build();
    }
}
