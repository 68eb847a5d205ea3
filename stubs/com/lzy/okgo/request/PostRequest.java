// Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest (not served by any registry): the params (common
// ones included) go out as a form body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : allParams().urlParamsMap.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return baseBuilder().url(resolveUrl()).post(form.build()).build();
    }
}
