package com.altaza.chatpliao.utils;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.gson.Gson;
import com.altaza.chatpliao.bean.accost.AccostExtraBean;
import com.altaza.chatpliao.bean.login.LoginBean;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.io.File;

/**
 * Builds RongIM media messages from local files.
 */
public class MessageUtils {

    /**
     * An image message of a local file (the file serves as its own thumbnail).
     */
    public static MessageContent initImageMessageContent(String path, String name) {
        Uri uri = Uri.fromFile(new File(path));
        return ImageMessage.obtain(uri, uri);
    }

    /**
     * A short-video message of a local file; its length (s) is read from the file, 0 if unknown.
     */
    public static MessageContent initVideoMessageContent(String path, String name) {
        return SightMessage.obtain(Uri.fromFile(new File(path)), videoDuration(path));
    }

    /**
     * A private voice message to targetId. It carries the signed-in user's info, with msgExtra as
     * JSON in the info's extra.
     *
     * @param duration length in seconds
     */
    public static Message initVoiceMessage(String targetId, String path, int duration, AccostExtraBean msgExtra) {
        HQVoiceMessage content = HQVoiceMessage.obtain(Uri.fromFile(new File(path)), duration);
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo != null) {
            UserInfo userInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(),
                    myInfo.getAvatar() == null ? null : Uri.parse(myInfo.getAvatar()));
            if (msgExtra != null) {
                userInfo.setExtra(new Gson().toJson(msgExtra));
            }
            content.setUserInfo(userInfo);
        }
        return Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
    }

    private static int videoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing to release
            }
        }
    }
}
