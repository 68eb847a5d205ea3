package com.altaza.chatpliao.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Unread badge on the launcher icon, sent as the common BADGE_COUNT_UPDATE broadcast that
 * launchers with badge support listen to. Launchers without it ignore the broadcast.
 */
public class AppShortCutUtil {

    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * @param count unread count; 0 or less clears the badge
     */
    public static void setCount(int count, Context context) {
        if (context == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        if (component != null) {
            intent.putExtra("badge_count_class_name", component.getClassName());
        }
        context.sendBroadcast(intent);
    }
}
