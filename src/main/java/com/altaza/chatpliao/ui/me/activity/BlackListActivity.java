package com.altaza.chatpliao.ui.me.activity;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;

/**
 * 黑名单 (SettingActivity tv_black). Neither the backend nor the IM service offers a block list
 * here, so the list stays empty and shows its empty text.
 */
public class BlackListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
