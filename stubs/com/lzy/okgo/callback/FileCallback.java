// Stand-in for OkGo 3's com.lzy.okgo.callback.FileCallback (not served by any registry): writes the body
// to destFileDir/destFileName and reports downloadProgress on the main thread.
package com.lzy.okgo.callback;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        String url = response.request().url().toString();
        String name = destFileName;
        // The name is taken here only from the last segment of the URL path; the library's
        // FileCallback looks at the Content-Disposition header first.
        if (TextUtils.isEmpty(name)) {
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        final Progress progress = new Progress();
        progress.url = url;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        byte[] buffer = new byte[8192];
        long lastReport = 0;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 300) {
                    lastReport = now;
                    report(progress);
                }
            }
            out.flush();
        } finally {
            response.close();
        }
        report(progress);
        return file;
    }

    private void report(Progress current) {
        final Progress copy = new Progress();
        copy.url = current.url;
        copy.filePath = current.filePath;
        copy.currentSize = current.currentSize;
        copy.totalSize = current.totalSize;
        copy.fraction = current.totalSize > 0 ? current.currentSize * 1f / current.totalSize : 0f;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(copy));
    }
}
