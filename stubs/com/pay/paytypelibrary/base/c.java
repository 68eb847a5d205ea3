// Stand-in for the SandPay cashier SDK's entry class. The app knows this vendor class only by its
// obfuscated name com.pay.paytypelibrary.base.c (the real name is unknown and the SDK is not served).
// There is no cashier service here: CashierPaySingle keeps nothing and reports, on the main thread,
// that the payment was NOT completed (listener.onError).
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class c {
    public static final String NOT_COMPLETED = "支付未完成：收银台不可用";

    private c() {
    }

    public static void CashierPaySingle(Activity activity, String payInfoJson, final a listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(NOT_COMPLETED);
            }
        });
    }
}
