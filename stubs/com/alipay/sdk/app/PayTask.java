// Stand-in for the Alipay pay SDK's com.alipay.sdk.app.PayTask (the served alipaysdk-android AAR
// talks to mobilegw.alipay.com and opens Alipay's H5 cashier, neither of which can be had here).
// There is no Alipay app and no Alipay service: payV2 keeps the order string it is handed and
// answers at once, on the calling thread, with resultStatus 6001 (cancelled by the user), so the
// payment is NOT completed.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {
    /** Status the real SDK gives when the user leaves the cashier without paying. */
    public static final String USER_CANCELLED = "6001";

    private static final List<String> ORDERS = new ArrayList<>();

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (ORDERS) {
            ORDERS.add(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", USER_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    /** The order strings payV2 was handed, oldest first. */
    public static List<String> orders() {
        synchronized (ORDERS) {
            return new ArrayList<>(ORDERS);
        }
    }
}
