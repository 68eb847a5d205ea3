// Stand-in for OkGo 3's com.lzy.okgo.request.GetRequest (not served by any registry): the params (common
// ones included) go out in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl.Builder url = resolveUrl().newBuilder();
        for (Map.Entry<String, String> e : allParams().urlParamsMap.entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        return baseBuilder().url(url.build()).get().build();
    }
}
