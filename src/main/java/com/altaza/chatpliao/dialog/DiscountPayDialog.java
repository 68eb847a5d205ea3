package com.altaza.chatpliao.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * The offer a recharge popup leads to (NewUserPayFirstDialog): the price and what it buys. "立即支付"
 * goes on to the recharge dialog (PayDialog), which places the order with the pay SDK.
 */
public class DiscountPayDialog extends HomeNoticeDialog {

    private final Activity activity;
    private final String price;
    private final String coinText;

    public DiscountPayDialog(@NonNull Activity activity, String price, String coinText) {
        super(activity);
        this.activity = activity;
        this.price = price;
        this.coinText = coinText;
    }

    @Override
    protected void initView() {
        super.initView();
        setTexts("¥" + price, "可获得 " + coinText + "金币");
        setSure("立即支付", () -> new PayDialog(activity, 0).show());
        setCancel("取消");
    }
}
