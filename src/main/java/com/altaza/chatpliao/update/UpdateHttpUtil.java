/*
 * Adapts OkGo to the update library's HttpManager interface, which has a version-check GET, a
 * generic POST and a file download. The GET method posts to a fixed endpoint and returns only the
 * data part of the response, re-serialized with Gson, so AppUpdater.parseJson can read it as a
 * VersionBean. The other two methods forward OkGo callbacks to the library's Callback and
 * FileCallback, with each failure reported as a fixed message.
 */
package com.altaza.chatpliao.update;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.main.VersionBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

public class UpdateHttpUtil implements HttpManager {
    /**
     * The params map is ignored too, and NO_CACHE means every check goes to the network. The
     * request is tagged with this instance.
     */
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {

        // The passed url is ignored; the version check always goes to the fixed endpoint
        OkGo.<LzyResponse<VersionBean>>post(ApiUrls.CHECK_VERSION_URL)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VersionBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<VersionBean>> response) {
                        super.onError(response);
                        // The error text given to the library is the response object's toString.
                        callBack.onError(response.toString());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<VersionBean>> response) {
                        // Only the data field of the LzyResponse envelope is passed on. A response
                        // whose data is null is reported as an error instead of being handed on as
                        // an empty JSON string.
                        if(response.body().data != null)
                            callBack.onResponse(new Gson().toJson(response.body().data));
                        else
                            callBack.onError("异常");
                    }
                });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // The params are sent as form fields to the given url, and the raw response body is passed
        // through unchanged.
        PostRequest<String> stringPostRequest = OkGo.<String>post(url).params(params);

        stringPostRequest.execute(
                new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onError("异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onResponse(response.body());
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        // The file is downloaded with GET into path/fileName. OkGo's start, progress, success and
        // error events map onto onBefore, onProgress, onResponse and onError.
        OkGo.<File>get(url).execute(
                new com.lzy.okgo.callback.FileCallback(path, fileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        callback.onBefore();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // The fraction runs from 0 to 1; for example, 512 of 1024 bytes gives 0.5,
                        // passed along with a total size of 1024.
                        callback.onProgress(progress.fraction, progress.totalSize);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        callback.onResponse(response.body());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Download failures lose their details and reach the library only as the
                        // fixed message.
                        callback.onError("异常");
                    }
                });
    }
}
