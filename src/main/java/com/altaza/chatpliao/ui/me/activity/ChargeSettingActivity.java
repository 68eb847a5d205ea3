/*
 * Lets a host set per-minute voice and video call prices. Both text fields are read as whole
 * numbers, and both must be above zero. One UPDATE_USER_INFO post then saves them together, and on
 * success the screen shows a toast and closes. Nothing is loaded first, so the fields start as the
 * layout leaves them.
 */
package com.altaza.chatpliao.ui.me.activity;

import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;

/**
 * 收费设置 of a host (MeFragment after IS_IDENTITY, SettingActivity): the per-minute prices of a
 * voice call (coin_setting) and a video call (video_coin_setting), saved with UPDATE_USER_INFO.
 */
public class ChargeSettingActivity extends BaseActivity {

    private EditText etVoicePrice;
    private EditText etVideoPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_setting;
    }

    @Override
    protected void init() {
        etVoicePrice = findViewById(R.id.et_voice_price);
        etVideoPrice = findViewById(R.id.et_video_price);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // A tap runs save() only when ClickUtils.isFastClick() returns true.
        findViewById(R.id.tv_charge_save).setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            save();
        });
    }

    private void save() {
        int voice = price(etVoicePrice);
        int video = price(etVideoPrice);
        // Both prices are checked before any request is made. "30" and "50" pass, but an empty
        // field, "1.5", "-3" or "0" becomes 0 or less and stops the save.
        if (voice <= 0 || video <= 0) {
            ToastUtil.showToast("请输入正确的价格");
            return;
        }
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO)
                .params("coin_setting", voice)
                .params("video_coin_setting", video)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The reply can arrive after the screen has closed; in that case it
                        // neither shows the toast nor calls finish again.
                        if (isFinishing() || isDestroyed()) return;
                        ToastUtil.showToast("设置成功");
                        finish();
                    }
                });
    }

    /**
     * The whole number typed, or 0 when it is empty or not a number.
     */
    private static int price(EditText editText) {
        // A value too big for int, such as "99999999999", also throws NumberFormatException and so
        // counts as 0.
        try {
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
