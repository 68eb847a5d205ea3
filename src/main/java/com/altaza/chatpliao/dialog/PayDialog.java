/*
 * Recharge dialog opened where coins run short: from 0 when a request fails for lack of coins
 * (JsonCallback, code 100009), 4 from the gift panel. It is the bottom recharge dialog
 * (RechargeDialog): coin packages, pay channel, order, and the pay SDK.
 */
package com.altaza.chatpliao.dialog;

import android.app.Activity;

public class PayDialog extends RechargeDialog {

    public PayDialog(Activity activity, int from) {
        super(activity, from);
    }
}
