// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request (not served by any registry). Holds url, params,
// headers, tag and cache mode; execute() sends it with okhttp3 and drives the callback. Relative urls are
// resolved against app.common.UrlConfig.getBaseUrl(); OkGo's common params and headers are added.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        this.params.put(params);
        return (R) this;
    }

    /** isReplace is taken as true: one value per key. */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, java.io.File file) {
        params.put(key, file);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    /** The absolute url: relative ones are resolved against UrlConfig.getBaseUrl(). */
    protected HttpUrl resolveUrl() {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        HttpUrl resolved = HttpUrl.get(app.common.UrlConfig.getBaseUrl()).resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        return resolved;
    }

    /** Common params first, then this request's own (which win). */
    protected HttpParams allParams() {
        HttpParams all = new HttpParams();
        all.put(OkGo.getInstance().getCommonParams());
        all.put(params);
        return all;
    }

    protected okhttp3.Request.Builder baseBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> e : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    protected abstract okhttp3.Request generateRequest();

    /** Sends the request; see AbsCallback for the order of the calls. */
    public void execute(final AbsCallback<T> callback) {
        Runnable start = () -> {
            callback.onStart(this);
            final String key = cacheKey != null ? cacheKey : url;
            if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                // The cache keeps the reply itself, as OkGo stores it: each read converts a fresh copy,
                // so what a screen changes in its beans never reaches another screen.
                okhttp3.Response cached = OkGo.getInstance().getCache().get(key);
                if (cached != null) {
                    try {
                        T copy = callback.convertResponse(copyOf(cached));
                        callback.onCacheSuccess(Response.success(true, copy, null, null));
                    } catch (Throwable t) {
                        // an unreadable cached reply is skipped; the request follows
                    }
                }
            }
            okhttp3.Request request;
            try {
                request = generateRequest();
            } catch (Exception e) {
                deliverError(callback, Response.error(false, null, null, e));
                return;
            }
            OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // In this stub a failure goes straight to onError, while OkGo first retries a
                    // timed-out call up to its retry count.
                    if (!call.isCanceled()) {
                        deliverError(callback, Response.error(false, call, null, e));
                    }
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    if (call.isCanceled()) {
                        raw.close();
                        return;
                    }
                    // This stub makes any non-2xx status an error with an IOException, while
                    // OkGo's cache policies report an error only for 404 and for codes of 500 and
                    // up, and convert the body of other replies.
                    if (!raw.isSuccessful()) {
                        raw.close();
                        deliverError(callback, Response.error(false, call, raw,
                                new IOException("HTTP " + raw.code() + " " + raw.message())));
                        return;
                    }
                    final T body;
                    final okhttp3.Response stored;
                    try {
                        stored = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST ? copyOf(raw) : null;
                        body = callback.convertResponse(raw);
                    } catch (Throwable t) {
                        deliverError(callback, Response.error(false, call, raw, t));
                        return;
                    }
                    if (call.isCanceled()) {
                        return;
                    }
                    if (stored != null && body != null) {
                        OkGo.getInstance().getCache().put(key, stored);
                    }
                    final Response<T> response = Response.success(false, body, call, raw);
                    OkGo.getInstance().getDelivery().post(() -> {
                        callback.onSuccess(response);
                        callback.onFinish();
                    });
                }
            });
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            OkGo.getInstance().getDelivery().post(start);
        }
    }

    /** The reply with its own copy of the body, which is left unread in the original. */
    private static okhttp3.Response copyOf(okhttp3.Response reply) throws IOException {
        return reply.newBuilder().body(reply.peekBody(Long.MAX_VALUE)).build();
    }

    private void deliverError(final AbsCallback<T> callback, final Response<T> response) {
        Runnable error = () -> {
            callback.onError(response);
            callback.onFinish();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            error.run();
        } else {
            OkGo.getInstance().getDelivery().post(error);
        }
    }
}
