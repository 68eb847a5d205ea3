/*
 * Shows the user's verification states and opens the screen for each check. init fills the state
 * texts at once from the profile cached in Shareds. onResume then posts USER_INFO, stores the
 * fresh profile back into Shareds and repaints, so returning from a check screen shows its new
 * state. The WeChat row always shows the fixed label "去认证", since no state is read for it.
 */
package com.altaza.chatpliao.ui.identity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.ui.login.BindPhoneActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.Shareds;

/**
 * 认证中心: the user's checks and their state, each row opening its check: real avatar
 * (IdentityHeadActivity), real name (IdentityCardActivity), WeChat (IdentifyWechatActivity) and
 * phone (BindPhoneActivity). The states come from USER_INFO, reloaded on every resume.
 */
public class IdentityCenterActivity extends BaseActivity {

    /**
     * Only the avatar, real-name and phone states change with the profile; the WeChat label is set
     * once in init.
     */
    private TextView tvHeadState;
    private TextView tvCardState;
    private TextView tvPhoneState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_center;
    }

    @Override
    protected void init() {
        tvHeadState = findViewById(R.id.tv_identity_head_state);
        tvCardState = findViewById(R.id.tv_identity_card_state);
        tvPhoneState = findViewById(R.id.tv_identity_phone_state);
        ((TextView) findViewById(R.id.tv_identity_wechat_state)).setText("去认证");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_identity_head).setOnClickListener(v -> {
            // Each row opens its screen only when ClickUtils.isFastClick returns true, which
            // blocks repeated taps.
            if (!ClickUtils.isFastClick()) return;
            IdentityHeadActivity.toActivity(mContext);
        });
        findViewById(R.id.ll_identity_card).setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            startActivity(new Intent(mContext, IdentityCardActivity.class));
        });
        findViewById(R.id.ll_identity_wechat).setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            IdentifyWechatActivity.toActivity(mContext);
        });
        findViewById(R.id.ll_identity_phone).setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            startActivity(new Intent(mContext, BindPhoneActivity.class));
        });
        // The cached profile may be null, in which case showState returns and the layout's own
        // texts stay until the request answers.
        showState(Shareds.getInstance().getMyInfo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after init, so the cached state is
        // always refreshed.
        getUserInfo();
    }

    private void getUserInfo() {
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.USER_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        // The request can finish after the screen has closed, so updates are
                        // skipped then.
                        if (isFinishing() || isDestroyed()) return;
                        if (response == null || response.body() == null || response.body().data == null) return;
                        // The cache is updated before the repaint, so other code reading Shareds
                        // also sees the fresh profile.
                        Shareds.getInstance().setMyInfo(response.body().data);
                        showState(response.body().data);
                    }
                });
    }

    private void showState(LoginBean.UserInfoBean info) {
        if (info == null) return;
        // Only 1 means verified. A 0 or any other value shows "未认证", and an empty or null phone
        // shows "未绑定".
        tvHeadState.setText(1 == info.getReal_avatar() ? "已认证" : "未认证");
        tvCardState.setText(1 == info.getReal_name() ? "已认证" : "未认证");
        tvPhoneState.setText(TextUtils.isEmpty(info.getPhone()) ? "未绑定" : "已绑定");
    }
}
