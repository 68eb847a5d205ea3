/*
 * A followed-users screen that relies on the shared user-list base class. Its tag "0" is what sets
 * it apart from the fans ("1") and visitor ("2") screens.
 */
package com.altaza.chatpliao.ui.me.activity;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.ActivityMyAttentionBinding;

/**
 * 关注: the users I follow (ME_LIST).
 */
public class MyAttentionActivity extends BaseUserListActivity<ActivityMyAttentionBinding> {

    @Override
    protected int onBindLayout() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected String getListTag() {
        return "0";
    }
}
