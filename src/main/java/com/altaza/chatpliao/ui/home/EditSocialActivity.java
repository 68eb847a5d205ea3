/*
 * Reads age and city as trimmed text and adds only the non-empty ones to the request, so a blank
 * field is simply left out. Both fields start empty and are not prefilled here. The page stays
 * open until a successful reply arrives, and nothing is shown on success.
 */
package com.altaza.chatpliao.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;

/**
 * 编辑基本信息 (from the profile's social section): age and city, saved with UPDATE_USER_INFO;
 * the profile reloads them when it is shown again.
 */
public class EditSocialActivity extends BaseActivity {

    private EditText edAge;
    private EditText edCity;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, EditSocialActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_social;
    }

    @Override
    protected void init() {
        super.init();
        edAge = findViewById(R.id.ed_age);
        edCity = findViewById(R.id.ed_city);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.profile_base_info);
        TextView tvSave = findViewById(R.id.tv_save);
        tvSave.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        tvSave.setOnClickListener(v -> {
            // save runs only when ClickUtils.isFastClick() returns true. The timing rule itself
            // lives in ClickUtils.
            if (!ClickUtils.isFastClick()) return;
            save();
        });
    }

    private void save() {
        String age = edAge.getText().toString().trim();
        String city = edCity.getText().toString().trim();
        // At least one field must hold text. For example, age "25" with an empty city passes this
        // check and posts only age.
        if (TextUtils.isEmpty(age) && TextUtils.isEmpty(city)) {
            ToastUtil.showToast("请填写年龄或城市");
            return;
        }
        // Parameters depend on which fields are filled, so the request is built first and sent
        // later.
        PostRequest<LzyResponse<CommonBean>> request = OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO);
        if (!TextUtils.isEmpty(age)) {
            request.params("age", age);
        }
        if (!TextUtils.isEmpty(city)) {
            request.params("locate_city", city);
        }
        // The request is tagged with this activity so it can be cancelled by tag, and NO_CACHE
        // keeps a save from being answered out of a cache.
        request.cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The reply may arrive after the user has left the page, so finish is
                        // skipped once the activity is already going away.
                        if (isFinishing() || isDestroyed()) return;
                        finish();
                    }
                });
    }
}
