/*
 * Requests the customer-service IM account from the server and, when it arrives, opens a
 * ChatActivity for that account from whatever activity is on top. The request skips the cache and
 * is tagged with this class, so OkGo can cancel it by that tag.
 */
package com.altaza.chatpliao.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;

/**
 * 客服会话 (帮助与反馈).
 */
public class SerSessionUtils {

    /**
     * Gets the customer-service IM account (ApiUrls.SERVICE_ACCOUNT, data = the account) and
     * opens the chat with it, like any other conversation ("im_account" extra).
     */
    public static void startServiceSeeeion() {
        OkGo.<LzyResponse<String>>post(ApiUrls.SERVICE_ACCOUNT)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(SerSessionUtils.class)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        // The top activity is looked up when the response arrives, not when the
                        // request starts, because the user may have changed screens in between.
                        Activity top = ActivityUtils.getTopActivity();
                        // A missing top activity, a missing body and an empty account all end the
                        // same way: the "not online" toast is shown and no chat opens.
                        if (top == null || response.body() == null || TextUtils.isEmpty(response.body().data)) {
                            ToastUtil.showToast("客服暂时不在线");
                            return;
                        }
                        Intent intent = new Intent(top, ChatActivity.class);
                        intent.putExtra("im_account", response.body().data);
                        top.startActivity(intent);
                    }
                });
    }
}
