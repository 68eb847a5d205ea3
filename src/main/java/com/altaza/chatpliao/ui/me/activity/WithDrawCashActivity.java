package com.altaza.chatpliao.ui.me.activity;

import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.me.CoinBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.ActivityCashOutMainLayoutBinding;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.SerSessionUtils;
import com.garnevik.wchat.mvvm.view.BaseActivity;

/**
 * 提现, opened once WITHDRAW_CHECK allowed it (MyNewAccountActivity, CashOutTipPop). Shows the
 * income coins that can be withdrawn (MY_COIN_INFO income_coin). The payout itself is arranged with
 * customer service, which the button opens; the detail link opens MoneyDetailActivity.
 */
public class WithDrawCashActivity extends BaseActivity<ActivityCashOutMainLayoutBinding> {

    /**
     * Started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), WithDrawCashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.activity_cash_out_main_layout;
    }

    @Override
    protected void initView() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.stvcashout.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            SerSessionUtils.startServiceSeeeion();
        });
        mBinding.tvcashdetail.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            startActivity(new Intent(this, MoneyDetailActivity.class));
        });
    }

    @Override
    public void initData() {
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.MY_COIN_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        if (isFinishing() || isDestroyed()) return;
                        if (response == null || response.body() == null || response.body().data == null) return;
                        mBinding.tvincome.setText("" + response.body().data.getIncome_coin());
                    }
                });
    }
}
