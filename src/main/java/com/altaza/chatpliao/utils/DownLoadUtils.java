package com.altaza.chatpliao.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.PathUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * Downloads a file (e.g. a greeting's voice or video) into the app's cache folder "download".
 * The file is named after the URL's MD5 plus its extension, so the same URL lands in the same
 * file again.
 */
public class DownLoadUtils {

    public static void downFile(String url, final onCallBack callBack) {
        String dir = PathUtils.getInternalAppCachePath() + File.separator + "download";
        OkGo.<File>get(url).tag(DownLoadUtils.class).execute(new FileCallback(dir, fileName(url)) {
            @Override
            public void onSuccess(Response<File> response) {
                if (callBack != null) {
                    callBack.onSuccess(response.body());
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                if (callBack != null) {
                    callBack.onError(response);
                }
            }
        });
    }

    /**
     * Whether the file is the one a download of the URL gives.
     */
    public static boolean isFileOf(File file, String url) {
        return file != null && file.getName().equals(fileName(url));
    }

    private static String fileName(String url) {
        String name = url == null ? "" : url;
        String last = Uri.parse(name).getLastPathSegment();
        String ext = "";
        if (!TextUtils.isEmpty(last) && last.lastIndexOf('.') > 0) {
            ext = last.substring(last.lastIndexOf('.'));
        }
        return Utils.md5(name) + ext;
    }

    public interface onCallBack {
        void onError(Response<File> response);

        void onSuccess(File t);
    }
}
