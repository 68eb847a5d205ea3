package com.altaza.chatpliao.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the RongCloud push state broadcast. When the Huawei channel reports that HMS Core must
 * be updated, needUpdate is set; MainActivity then lets RongPushClient resolve it and clears the
 * flag.
 */
public class RongPushReceiver extends BroadcastReceiver {

    private static final String ACTION_THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";
    /**
     * HMS result code "HMS Core needs to be updated".
     */
    private static final long HMS_NEED_UPDATE_CODE = 907135000L;

    public static boolean needUpdate = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_THIRD_PARTY_PUSH_STATE.equals(intent.getAction())) {
            return;
        }
        String pushType = intent.getStringExtra("pushType");
        long resultCode = intent.getLongExtra("resultCode", 0L);
        if ("HUAWEI".equals(pushType) && resultCode == HMS_NEED_UPDATE_CODE) {
            needUpdate = true;
        }
    }
}
