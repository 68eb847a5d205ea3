package com.altaza.chatpliao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;

import java.io.File;

/**
 * Uploads files to the backend (multipart/form-data POST to ApiUrls.OSS_UPLOAD, part "file").
 * The reply's data is the stored object name, e.g. "avatar/1700000000_12.jpg"; the public URL is
 * SpUtilsTagKey.getOssPhotoPath() + name.
 */
public class OssUtils {

    /**
     * Uploads one photo. The callback runs on the main thread: onSuccess with the object name, or
     * onError with a reason (missing file, network or server error).
     */
    public static void putOnePhoto(Context context, String path, final LoadCallBack callBack) {
        putFile(path, callBack);
    }

    /**
     * Uploads any local file the same way as putOnePhoto.
     */
    static void putFile(String path, final LoadCallBack callBack) {
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        if (file == null || !file.isFile()) {
            if (callBack != null) {
                callBack.onError("文件不存在");
            }
            return;
        }
        OkGo.<LzyResponse<String>>post(ApiUrls.OSS_UPLOAD)
                .params("file", file)
                .tag(OssUtils.class)
                .execute(new JsonCallback<LzyResponse<String>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        if (callBack == null) {
                            return;
                        }
                        if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                            callBack.onError("上传失败");
                        } else {
                            callBack.onSuccess(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        super.onError(response);
                        if (callBack != null) {
                            Throwable e = response.getException();
                            callBack.onError(e != null && e.getMessage() != null ? e.getMessage() : "上传失败");
                        }
                    }
                });
    }

    public interface LoadCallBack {
        void onSuccess(String name);

        void onError(String error);
    }
}
