package com.altaza.chatpliao.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;

/**
 * Asks the server whether a payment stays within the user's spending limit (防沉迷 / 消费限额)
 * before it is made.
 */
public class PayLimitCheckUtis {

    private static volatile PayLimitCheckUtis instance;

    private PayLimitCheckUtis() {
    }

    public static PayLimitCheckUtis getInstance() {
        if (instance == null) {
            synchronized (PayLimitCheckUtis.class) {
                if (instance == null) {
                    instance = new PayLimitCheckUtis();
                }
            }
        }
        return instance;
    }

    /**
     * POSTs ApiUrls.PAY_LIMIT_CHECK with type and the non-null values among rmb, gift_id and
     * gift_num. An accepted payment calls success(); a refused one (a server error reply) calls
     * error(). The callback is built without JsonCallback's error toasts, so a failed request
     * shows only 网络连接出错.
     *
     * @param type    1 recharge (rmb set), 2 gift (gift_id and gift_num set)
     */
    public void checkLimit(int type, String rmb, String giftId, String giftNum, final RequestResultCallBack callBack) {
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(ApiUrls.PAY_LIMIT_CHECK)
                .params("type", type)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this);
        if (rmb != null) {
            request.params("rmb", rmb);
        }
        if (giftId != null) {
            request.params("gift_id", giftId);
        }
        if (giftNum != null) {
            request.params("gift_num", giftNum);
        }
        request.execute(new JsonCallback<LzyResponse<String>>(false) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                if (callBack != null) {
                    callBack.success();
                }
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if (response.getException() instanceof MyServerException) {
                    if (callBack != null) {
                        callBack.error();
                    }
                } else {
                    ToastUtil.showToast("网络连接出错");
                }
            }
        });
    }

    public interface RequestResultCallBack {
        //超出限额
        void error();

        //可以支付
        void success();
    }
}
