/*
 * Fans screen built on the shared user-list base class; only its layout and its list tag "1"
 * differ from the following and visitor screens.
 */
package com.altaza.chatpliao.ui.me.activity;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.ActivityMyFansBinding;

/**
 * 粉丝: the users who follow me (FANS_LIST).
 */
public class MyFansActivity extends BaseUserListActivity<ActivityMyFansBinding> {

    @Override
    protected int onBindLayout() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected String getListTag() {
        return "1";
    }
}
