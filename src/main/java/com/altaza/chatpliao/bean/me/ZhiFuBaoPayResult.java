/*
 * Copies two entries of a string map into fields once, at construction; the getters only read them
 * back, so the object does not follow later changes to the map.
 */
package com.altaza.chatpliao.bean.me;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map that Alipay's PayTask.payV2 returns, read by key.
 */
public class ZhiFuBaoPayResult {
    private String resultStatus;
    private String result;

    public ZhiFuBaoPayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null; keys other than the two are ignored, and
        // TextUtils.equals tolerates a null key.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
