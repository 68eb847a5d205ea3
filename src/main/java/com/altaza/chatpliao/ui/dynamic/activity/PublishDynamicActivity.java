/*
 * The text is trimmed and must not be empty. Only then does a loading dialog open and the POST go
 * out, tagged with this activity. The dialog closes in onFinish on success and on failure alike.
 * Only a success posts the refresh event and finishes the screen, so after a failure the typed
 * text stays for another try.
 */
package com.altaza.chatpliao.ui.dynamic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布动态 (from a profile, the dynamics tab and my moments): a text moment sent to MOMENT_PUBLISH;
 * on success the dynamics lists refresh (REFRESH_HOME_DYDATA_EVENT) and the screen closes.
 */
public class PublishDynamicActivity extends BaseActivity {

    private EditText etWords;

    @Override
    protected int getLayoutId() {
        return R.layout.send_dy_layout;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_home_title)).setText(R.string.home_dy_publish_title);
        findViewById(R.id.iv_home_title_back).setOnClickListener(v -> finish());
        etWords = findViewById(R.id.et_dy_words);
        TextView tvPublish = findViewById(R.id.tv_home_title_right);
        tvPublish.setVisibility(View.VISIBLE);
        tvPublish.setText(R.string.home_dy_publish);
        tvPublish.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                publish();
            }
        });
    }

    private void publish() {
        String words = etWords.getText().toString().trim();
        // Because of the trim above, input of only spaces counts as empty: "   " is rejected with
        // a toast and nothing is sent.
        if (TextUtils.isEmpty(words)) {
            ToastUtil.showToast("请输入动态内容");
            return;
        }
        showLoadingDialog();
        // The only parameter is the trimmed text under "words".
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.MOMENT_PUBLISH)
                .params("words", words)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast("发布成功");
                        // The same string serves as the event's key and its payload. The post
                        // comes before finish, so screens listening for it reload their dynamic
                        // lists.
                        EventBus.getDefault().post(new MessageEventBus("REFRESH_HOME_DYDATA_EVENT", "REFRESH_HOME_DYDATA_EVENT"));
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after success and error alike, so the loading dialog
                        // cannot stay open after a failed publish.
                        super.onFinish();
                        closeLoadingDialog();
                    }
                });
    }
}
