package com.altaza.chatpliao.ui.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.eventbean.EventBean;

/**
 * 支付宝支付结果. Opened by the recharge and VIP screens once the server reports the Alipay order
 * paid (status 1), with the paid amount in extra "money". Like the WeChat result page
 * (wxapi.WXPayEntryActivity) it shows the amount, and leaving it tells the observers of
 * MessageEvent that a payment succeeded so they reload the balance.
 */
public class ZhiFuBaoPayResultActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    protected void init() {
        LinearLayout moneyLayout = findViewById(R.id.ll_money);
        TextView payMoneyText = findViewById(R.id.tv_pay_money);
        // The amount arrives as the server's pay_money; it is shown as given.
        Object money = getIntent().getExtras() == null ? null : getIntent().getExtras().get("money");
        if (money != null) {
            payMoneyText.setText("" + money);
            moneyLayout.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        EventBean eventBean = new EventBean();
        eventBean.setPay_success(true);
        MessageEvent.getInstance().sendEventBean(eventBean);
        finish();
    }
}
