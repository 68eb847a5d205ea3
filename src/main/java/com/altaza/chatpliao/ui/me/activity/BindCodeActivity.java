package com.altaza.chatpliao.ui.me.activity;

import android.text.TextUtils;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.ActivityBindCodeActivityBinding;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.SerSessionUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.garnevik.wchat.mvvm.view.BaseActivity;

/**
 * 绑定邀请码 (MeFragment llbind): the code of the friend who invited the user. The backend here has
 * no invite-code endpoint, so a typed code is not sent: the user is told binding is not available;
 * help opens customer service.
 */
public class BindCodeActivity extends BaseActivity<ActivityBindCodeActivityBinding> {

    @Override
    protected boolean enableSimpleBar() {
        return true;
    }

    @Override
    protected String onBindBarTitleText() {
        return "绑定邀请码";
    }

    @Override
    protected int onBindLayout() {
        return R.layout.activity_bind_code_activity;
    }

    @Override
    protected void initView() {
        mBinding.tvnote.setText("填写邀请您的好友的邀请码");
        mBinding.tvbind.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            if (TextUtils.isEmpty(mBinding.edtbindcode.getText().toString().trim())) {
                ToastUtil.showToast("请输入邀请码");
                return;
            }
            ToastUtil.showToast("暂不支持绑定邀请码");
        });
        mBinding.stvhelp.setOnClickListener(v -> SerSessionUtils.startServiceSeeeion());
    }

    @Override
    public void initData() {
    }
}
