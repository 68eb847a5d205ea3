package com.altaza.chatpliao.ui.main;

import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.utils.DownLoadUtils;

import io.rong.imlib.model.UserInfo;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * When an image download finishes, caches the file and schedules the send.
 */
class ImageDownloadCallback implements DownLoadUtils.onCallBack {
    final MainActivity activity;
    final String targetId;
    final UserInfo userInfo;
    File file;

    ImageDownloadCallback(MainActivity activity, String targetId, UserInfo userInfo) {
        this.activity = activity;
        this.targetId = targetId;
        this.userInfo = userInfo;
    }

    @Override
    public void onError(Response<File> response) {
        // A failed download still posts the event, so listeners hear from every send attempt.
        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
    }

    @Override
    public void onSuccess(File t) {
        // The file is cached on the activity so later targets with the same URL reuse it. This
        // file is sent 1000 ms later on mChatHandler.
        activity.imageFile = file = t;
        activity.mChatHandler.postDelayed(new ImageSendTask(this), 1000);
    }
}
