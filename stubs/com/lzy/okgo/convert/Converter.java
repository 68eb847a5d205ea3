// Stand-in for OkGo 3's com.lzy.okgo.convert.Converter (not served by any registry).
package com.lzy.okgo.convert;

public interface Converter<T> {
    /** Runs on the worker thread that received the response. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
