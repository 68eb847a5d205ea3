/*
 * Records, uploads and saves a voice introduction in three chained steps. The PubVoiceDialog
 * callback hands its seconds and file path to upload. A successful OSS upload passes the stored
 * name to save, and a successful UPDATE_USER_INFO reply updates the state line. A failed upload
 * shows its error and saves nothing.
 */
package com.altaza.chatpliao.ui.me.activity;

import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.dialog.PubVoiceDialog;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.OssUtils;
import com.altaza.chatpliao.utils.ToastUtil;

/**
 * 语音介绍 (profile llvoiceme): records a voice introduction with PubVoiceDialog, uploads the file
 * (OssUtils) and saves it on the profile with UPDATE_USER_INFO (voice = the stored file name,
 * voice_duration = seconds).
 */
public class VoiceintroduceActivity extends BaseActivity {

    private TextView tvState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_introduce;
    }

    @Override
    protected void init() {
        tvState = findViewById(R.id.tv_voice_state);
        // The screen always opens with the no-introduction text; only a successful save during
        // this visit replaces it.
        tvState.setText("还没有语音介绍");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_voice_record).setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            // Each tap opens a fresh dialog, and its callback is the only way a recording reaches
            // upload.
            new PubVoiceDialog(this, (time, filePath) -> upload(time, filePath)).show();
        });
    }

    private void upload(int time, String filePath) {
        // OssUtils.putOnePhoto uploads the recorded file; save stores the name it reports as
        // voice, not the local path.
        OssUtils.putOnePhoto(mContext, filePath, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                save(time, name);
            }

            @Override
            public void onError(String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    private void save(int time, String name) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO)
                .params("voice", name)
                .params("voice_duration", time)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // A late reply on a closed screen changes nothing.
                        if (isFinishing() || isDestroyed()) return;
                        // For a time of 12 the line reads 语音介绍 12".
                        tvState.setText("语音介绍 " + time + "\"");
                        ToastUtil.showToast("保存成功");
                    }
                });
    }
}
