package com.altaza.chatpliao.ui.me.activity;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.ActivityMyVisitorBinding;

/**
 * 谁看过我: the users who visited my profile (VISIT_LIST). MeFragment opens it for VIP users only.
 */
public class MyVisitorActivity extends BaseUserListActivity<ActivityMyVisitorBinding> {

    @Override
    protected int onBindLayout() {
        return R.layout.activity_my_visitor;
    }

    @Override
    protected String getListTag() {
        return "2";
    }
}
