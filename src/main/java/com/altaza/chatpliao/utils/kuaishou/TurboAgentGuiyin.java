package com.altaza.chatpliao.utils.kuaishou;

import com.blankj.utilcode.util.LogUtils;

/**
 * 快手 (Kuaishou) install attribution (归因) events. No attribution SDK is part of this build, so
 * the events are only written to the log under the tag "TurboAgentGuiyin".
 */
public class TurboAgentGuiyin {

    private static final String TAG = "TurboAgentGuiyin";

    //激活
    public static void onAppActive() {
        LogUtils.dTag(TAG, "app active");
    }

    //付费
    public static void onOrderPayed(double payMoney) {
        LogUtils.dTag(TAG, "order payed", payMoney);
    }
}
