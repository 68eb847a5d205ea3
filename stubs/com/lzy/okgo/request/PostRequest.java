// Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest (not served by any registry): the params (common
// ones included) go out as a form body, or as multipart/form-data when a file is among them.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpParams all = allParams();
        if (!all.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : all.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : all.fileParamsMap.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            return baseBuilder().url(resolveUrl()).post(multipart.build()).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : all.urlParamsMap.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return baseBuilder().url(resolveUrl()).post(form.build()).build();
    }
}
