/*
 * Sets the page wording from the type extra, then fills the level number and avatar from a
 * USER_INFO reply read as a raw JsonObject. Only the "level" and "avatar" keys are read. Both
 * types read the same "level" key, so the number shown does not depend on the type. A missing or
 * JSON-null avatar leaves the avatar view untouched.
 */
package com.altaza.chatpliao.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.ActivityCharmLevelBinding;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

/**
 * 等级详情 of the signed-in user: type 1 the rich (豪气) level, type 2 the charm (魅力) level. The
 * level and avatar come from USER_INFO.
 */
public class LevelDetailActivity extends BaseActivity {

    public static final int TYPE_RICH = 1;
    public static final int TYPE_CHARM = 2;

    private ActivityCharmLevelBinding mBinding;
    private int type = TYPE_RICH;

    public static void toActivity(Context context, int type) {
        Intent intent = new Intent(context, LevelDetailActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charm_level;
    }

    @Override
    protected void init() {
        super.init();
        // BaseActivity has already set the layout through getLayoutId, so the binding attaches to
        // the first child of the content frame instead of inflating a second copy.
        mBinding = ActivityCharmLevelBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Any value other than TYPE_CHARM, including a missing extra, is shown with the rich-level
        // wording.
        type = getIntent().getIntExtra("type", TYPE_RICH);
        String name = type == TYPE_CHARM ? "魅力等级" : "豪气等级";
        mBinding.tvTitle.setText(name);
        mBinding.tvLevelTitle.setText(name);
        mBinding.tvLevelNote.setText(type == TYPE_CHARM ? "收到礼物和通话可提升魅力等级" : "送礼物和通话消费可提升豪气等级");
        mBinding.back.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        OkGo.<LzyResponse<JsonObject>>post(ApiUrls.USER_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<JsonObject>> response) {
                        // UI updates are skipped when the activity is going away or when the reply
                        // body or its data is missing.
                        if (isFinishing() || isDestroyed() || response.body() == null || response.body().data == null) return;
                        JsonObject info = response.body().data;
                        // has() guards against a missing key and isJsonNull() against an explicit
                        // null, because getAsInt would fail on JsonNull. For example, {"level":3}
                        // shows Lv3, 当前等级 Lv3 and next Lv4, while {} shows Lv0 and next Lv1.
                        int level = info.has("level") && !info.get("level").isJsonNull() ? info.get("level").getAsInt() : 0;
                        mBinding.tvLevel.setText("Lv" + level);
                        mBinding.tvCharmValue.setText("当前等级 Lv" + level);
                        mBinding.tvCharmDistance.setText("距离下一等级 Lv" + (level + 1));
                        if (info.has("avatar") && !info.get("avatar").isJsonNull()) {
                            ImageLoadeUtils.loadImage(mContext, info.get("avatar").getAsString(), mBinding.ivHead);
                        }
                    }
                });
    }
}
