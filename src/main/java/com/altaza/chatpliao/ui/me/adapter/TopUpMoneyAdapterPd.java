package com.altaza.chatpliao.ui.me.adapter;

import android.content.Context;

/**
 * The package grid of the bottom recharge dialog (RechargeDialog / PayDialog). It works as the
 * recharge screen's grid: one marked package, getSelectData() for the order, and the same
 * TopUpMoneyClickListener.
 */
public class TopUpMoneyAdapterPd extends TopUpMoneyAdapter {

    public TopUpMoneyAdapterPd(Context context) {
        super(context);
    }
}
