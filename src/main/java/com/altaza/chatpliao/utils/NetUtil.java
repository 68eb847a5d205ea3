/*
 * Maps the active network reported by ConnectivityManager to -1, 0 or 1.
 */
package com.altaza.chatpliao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Current network type.
 */
public class NetUtil {

    //没有网络
    private static final int NETWORK_NONE = -1;
    //移动网络
    private static final int NETWORK_MOBILE = 0;
    //无线网络
    private static final int NETWORK_WIFI = 1;

    /**
     * @return NETWORK_NONE (-1) without a connected network, NETWORK_WIFI for Wi-Fi, else
     * NETWORK_MOBILE
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active network that is not yet connected counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, e.g. Ethernet, is reported as mobile (0).
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
