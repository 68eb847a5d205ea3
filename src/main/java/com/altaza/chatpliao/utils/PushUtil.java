/*
 * A lazily created singleton turns one incoming IM Message into a system notification. PushNotify
 * filters the message, ensures the channel exists, picks a title and summary, and builds a launch
 * intent carrying rcExtra's JSON. The notification id and the PendingIntent request code both come
 * from the target id, so a newer message from the same conversation replaces the earlier
 * notification.
 */
package com.altaza.chatpliao.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local notifications for IM messages that arrive while the app is in the background (while it
 * is in the foreground the screens show them). Nothing is posted when the user turned message
 * notices off (Shareds notiAccount "close"). A tap opens the app's launcher screen with an "rc"
 * extra describing the message, as a RongCloud push would.
 */
public class PushUtil {

    private static final String CHANNEL_ID = "im_message";
    private static final String CHANNEL_NAME = "消息通知";

    private static volatile PushUtil instance;

    private PushUtil() {
    }

    public static PushUtil getInstance() {
        if (instance == null) {
            synchronized (PushUtil.class) {
                if (instance == null) {
                    instance = new PushUtil();
                }
            }
        }
        return instance;
    }

    public void PushNotify(Message message) {
        if (message == null || AppUtils.isAppForeground()) {
            return;
        }
        if ("close".equals(Shareds.getInstance().getNotiAccount())) {
            return;
        }
        Context context = Utils.getApp();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs for every notification; creating a channel whose id already exists does not
            // reset importance settings the user changed.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
        }

        MessageContent content = message.getContent();
        String title = AppUtils.getAppName();
        // Falls back to the app name when the message has no sender info or an empty sender name.
        if (content != null && content.getUserInfo() != null && !TextUtils.isEmpty(content.getUserInfo().getName())) {
            title = content.getUserInfo().getName();
        }

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent there is nothing to open on tap, so no notification is posted.
        if (intent == null) {
            return;
        }
        // Needed because the activity is started from the application context, outside any task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("rc", rcExtra(message));
        // The same target gives the same id: notify replaces the notification already shown, and
        // FLAG_UPDATE_CURRENT swaps the extras of the matching PendingIntent. Every message
        // without a target id shares id 0.
        int id = message.getTargetId() == null ? 0 : message.getTargetId().hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // An application without an icon reports 0, which cannot serve as a small icon, so a
        // system chat icon stands in.
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(summary(content))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();
        manager.notify(id, notification);
    }

    //通知栏显示的消息摘要
    private String summary(MessageContent content) {
        // A null content, or any type not listed, falls through to the generic line.
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof HQVoiceMessage) {
            return "[语音]";
        } else if (content instanceof SightMessage) {
            return "[小视频]";
        }
        return "您收到一条新消息";
    }

    private String rcExtra(Message message) {
        JSONObject rc = new JSONObject();
        try {
            // org.json's put removes the key when given null, so a null target id or object name
            // is left out, while a null conversation type becomes "" instead; e.g.
            // {"targetId":"123","conversationType":"PRIVATE"}.
            rc.put("targetId", message.getTargetId());
            rc.put("objectName", message.getObjectName());
            rc.put("conversationType", message.getConversationType() == null ? "" : message.getConversationType().name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rc.toString();
    }
}
