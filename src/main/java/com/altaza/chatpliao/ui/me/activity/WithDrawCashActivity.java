/*
 * Runs the withdrawal flow. initData loads MY_COIN_INFO, keeps income_coin in the income field and
 * shows it together with the cash account. When no account is saved, it hands over to
 * AddCashAccountActivity and closes instead. The withdraw button posts that stored income as coin
 * to WITHDRAW and, on success, calls initData again so the amount and account are re-read. The
 * income field is the only state shared between the load and the withdrawal.
 */
package com.altaza.chatpliao.ui.me.activity;

import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.me.CashAccountBean;
import com.altaza.chatpliao.bean.me.CoinBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.ActivityCashOutMainLayoutBinding;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.garnevik.wchat.mvvm.view.BaseActivity;

/**
 * 提现, opened once WITHDRAW_CHECK allowed it (MyNewAccountActivity, CashOutTipPop). Shows the
 * income coins that can be withdrawn and the saved cash account (MY_COIN_INFO income_coin,
 * cash_account), or opens AddCashAccountActivity in its place while there is none. The button
 * withdraws the whole income to that account (WITHDRAW) and reloads; the detail link opens
 * MoneyDetailActivity.
 */
public class WithDrawCashActivity extends BaseActivity<ActivityCashOutMainLayoutBinding> {

    /**
     * Holds the income_coin text last loaded. Until the first MY_COIN_INFO reply arrives it is
     * "0", and that is what a withdraw would send.
     */
    private String income = "0";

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
            // Withdraws the whole loaded income; there is no amount entry.
            withdraw();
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
                        // Without a body or data, the screen keeps its previous amount, tip and
                        // income value.
                        if (response == null || response.body() == null || response.body().data == null) return;
                        income = response.body().data.getIncome_coin();
                        mBinding.tvincome.setText("" + income);
                        CashAccountBean account = response.body().data.getCash_account();
                        // With no cash account there is nowhere to pay out, so the add-account
                        // screen takes this screen's place.
                        if (account == null) {
                            startActivity(new Intent(WithDrawCashActivity.this, AddCashAccountActivity.class));
                            finish();
                            return;
                        }
                        // A type of "alipay" is labelled 支付宝 and any other type 银行卡, followed by
                        // the account's name and number separated by a space.
                        mBinding.tvcashtip.setText("提现到" + ("alipay".equals(account.getType()) ? "支付宝" : "银行卡") + "："
                                + account.getName() + " " + account.getAccount());
                    }
                });
    }

    private void withdraw() {
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.WITHDRAW)
                .params("coin", income)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        if (isFinishing() || isDestroyed()) return;
                        // The toast shows the amount that was sent. It runs before the
                        // asynchronous reload can replace income.
                        ToastUtil.showToast("提现成功：" + income + "金币");
                        initData();
                    }
                });
    }
}
