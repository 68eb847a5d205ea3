/*
 * Logs every broadcast it receives. When the broadcast is a connectivity change and NetUtil
 * reports state -1, it shows a toast saying the network is unavailable; any other state is
 * ignored.
 */
package com.altaza.chatpliao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.altaza.chatpliao.utils.NetUtil;
import com.altaza.chatpliao.utils.ToastUtil;

import com.blankj.utilcode.util.LogUtils;

public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d("NetBroadcastReceiver -->> ", " changed");
        // 如果相等的话就说明当前网
        // 络改变了,网络连接改变的Action:android.net.conn.CONNECTIVITY_CHANGE
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // 获取当前的网络状态：-1 表示没有网络
            int netWorkState = NetUtil.getNetWorkState(context);
            // 没有网络时提示
            if (netWorkState == -1) {
            ToastUtil.showToast("当前网络不可用");
            }
        }
    }
}
