package com.altaza.chatpliao.ui.me.activity;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.base.httpbean.AgreementBean;
import com.altaza.chatpliao.ui.web.CommonWebViewActivity;
import com.altaza.chatpliao.utils.SpUtils;
import com.altaza.chatpliao.utils.ToastUtil;

/**
 * 关于我们 (SettingActivity): the app version and the user agreement and privacy policy pages. The
 * page links are the stored AgreementBean (SettingActivity refreshes it when it opens this screen),
 * read when a row is tapped.
 */
public class AboutAppActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_about_version)).setText(AppUtils.getAppName() + " v" + AppUtils.getAppVersionName());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_about_agreement).setOnClickListener(v -> openPage(true));
        findViewById(R.id.tv_about_policy).setOnClickListener(v -> openPage(false));
    }

    private void openPage(boolean agreement) {
        AgreementBean bean = SpUtils.INSTANCE.getAgreementBean();
        AgreementBean.UrlBean page = bean == null || bean.policy_info == null ? null
                : agreement ? bean.policy_info.agreement_url : bean.policy_info.policy_url;
        if (page == null) {
            ToastUtil.showToast("加载中，请稍后再试");
            return;
        }
        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
        intent.putExtra("url", page.link_url);
        intent.putExtra("title", page.name);
        startActivity(intent);
    }
}
