/*
 * Fetches the server's switches for optional views and reports the result to a caller's
 * RequestResultCallBack. A lazily created single instance sends the requests. Each checkViewShow
 * call sends a fresh, uncached POST. A response that carries data goes to success; an empty body
 * or a failed request goes to error.
 */
package com.altaza.chatpliao.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.httpbean.GifButtionStateBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;

/**
 * Asks the server which optional views to show (e.g. gift_kg 1 hides the gift button).
 */
public class SthViewShowCheckUtils {

    /**
     * Volatile so that the double-checked creation in getInstance never gives another thread a
     * partly built instance.
     */
    private static volatile SthViewShowCheckUtils instance;

    private SthViewShowCheckUtils() {
    }

    public static SthViewShowCheckUtils getInstance() {
        if (instance == null) {
            synchronized (SthViewShowCheckUtils.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new SthViewShowCheckUtils();
                }
            }
        }
        return instance;
    }

    /**
     * POSTs ApiUrls.GIFT_BUTTON_STATE; success with the switches, error when the request fails
     * or carries no data.
     */
    public void checkViewShow(final RequestResultCallBack callBack) {
        // The request is tagged with the single instance, so OkGo can cancel any pending check by
        // that tag.
        OkGo.<LzyResponse<GifButtionStateBean>>post(ApiUrls.GIFT_BUTTON_STATE)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GifButtionStateBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<GifButtionStateBean>> response) {
                        // A null callback is allowed; the response is then ignored.
                        if (callBack == null) {
                            return;
                        }
                        if (response.body() == null || response.body().data == null) {
                            callBack.error();
                        } else {
                            callBack.success(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<GifButtionStateBean>> response) {
                        // The base handler runs first, and then the caller is told that the
                        // request failed.
                        super.onError(response);
                        if (callBack != null) {
                            callBack.error();
                        }
                    }
                });
    }

    public interface RequestResultCallBack {
        void success(GifButtionStateBean gifButtionStateBean);

        void error();
    }
}
