package com.altaza.chatpliao.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.ui.home.UserEditInfoActivity;

/**
 * Asks a host to add photos to her profile; the button opens the profile editor. The close
 * listener moves the home popup queue on.
 */
public class GuideCompletePhotoDialog extends HomeNoticeDialog {

    public GuideCompletePhotoDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void initView() {
        super.initView();
        setTexts("上传照片", "上传更多生活照，更容易获得关注");
        Activity host = (Activity) mContext;
        setSure("去上传", () -> UserEditInfoActivity.toActivity(host));
        setCancel("以后再说");
    }
}
