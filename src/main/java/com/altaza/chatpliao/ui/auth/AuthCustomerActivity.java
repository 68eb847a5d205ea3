/*
 * The submitted bean travels as a Gson JSON string in the "bean" extra and is parsed back in init.
 * The back and customer-service buttons are wired before parsing, so they still work when no bean
 * arrives.
 */
package com.altaza.chatpliao.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.identity.WechatSubmitBean;
import com.altaza.chatpliao.utils.SerSessionUtils;

/**
 * After the WeChat check was submitted (IdentifyWechatActivity, SUBMIT_WECHAT): shows the submitted
 * account and the server's tip. The check is reviewed by customer service, which the button opens.
 */
public class AuthCustomerActivity extends BaseActivity {

    public static void toActivity(Context context, WechatSubmitBean bean) {
        Intent intent = new Intent(context, AuthCustomerActivity.class);
        // The "bean" key must match the one that init reads.
        intent.putExtra("bean", new Gson().toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_customer;
    }

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_auth_service).setOnClickListener(v -> SerSessionUtils.startServiceSeeeion());
        String json = getIntent().getStringExtra("bean");
        WechatSubmitBean bean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, WechatSubmitBean.class);
        // A missing or empty extra leaves the layout's default texts in place, while the buttons
        // keep working.
        if (bean == null) return;
        ((TextView) findViewById(R.id.tv_auth_wechat)).setText("微信号: " + bean.getWechat_account());
        ((TextView) findViewById(R.id.tv_auth_tip)).setText(bean.getTip());
    }
}
