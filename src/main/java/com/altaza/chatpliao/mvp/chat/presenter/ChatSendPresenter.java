package com.altaza.chatpliao.mvp.chat.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.module.chat.view.ChatView;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ToastUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Sends RongIM messages of one conversation (im_account) for a chat screen. Each message carries
 * the signed-in user's info (name and avatar for the receiver's lists) unless the caller set one.
 * Sent messages go to MessageEvent like received ones, once when stored (sending) and once with
 * the result (sent or failed), so the conversation lists and the chat screen update.
 */
public class ChatSendPresenter {

    private final Activity mActivity;
    private final ChatView mView;
    private final String mImAccount;

    /**
     * @param view may be null when nothing shows the conversation (e.g. automatic greetings)
     */
    public ChatSendPresenter(Activity activity, ChatView view, String imAccount) {
        this.mActivity = activity;
        this.mView = view;
        this.mImAccount = imAccount;
    }

    public String getImAccount() {
        return mImAccount;
    }

    /**
     * Sends the message; media bodies (image, voice, video) go through sendMediaMessage.
     *
     * @param showError whether a failed send is told to the user by a toast
     */
    public void sendMessage(Message message, final boolean showError) {
        if (message == null || message.getContent() == null) {
            return;
        }
        if (message.getContent().getUserInfo() == null) {
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
            if (myInfo != null) {
                message.getContent().setUserInfo(new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(),
                        TextUtils.isEmpty(myInfo.getAvatar()) ? null : Uri.parse(myInfo.getAvatar())));
            }
        }
        IRongCallback.ISendMediaMessageCallback callback = new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                MessageEvent.getInstance().onNewMessage(message);
            }

            @Override
            public void onSuccess(Message message) {
                MessageEvent.getInstance().onNewMessage(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                MessageEvent.getInstance().onNewMessage(message);
                if (showError) {
                    ToastUtil.showToast("消息发送失败");
                }
            }

            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
            }
        };
        if (message.getContent() instanceof MediaMessageContent) {
            RongIMClient.getInstance().sendMediaMessage(message, null, null, callback);
        } else {
            RongIMClient.getInstance().sendMessage(message, null, null, callback);
        }
    }
}
