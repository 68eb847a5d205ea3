// Stand-in for update-app's com.vector.update_app.UpdateAppManager (not served by any registry): asks the
// app's HttpManager for the version info and reports through UpdateCallback.
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one request for version info through the app's HttpManager, by GET or POST to updateUrl,
 * and hands the reply to UpdateCallback. parseJson builds an UpdateAppBean; hasNewApp gets it when
 * isUpdate() is true, and otherwise noNewApp gets a message or the parse error's text. The bean
 * kept by checkNewApp is what fillUpdateAppData later returns, with a cache-folder target path and
 * the HttpManager set. Nothing here shows a dialog or downloads, and themeColor and the dialog
 * listener are only stored and returned.
 */
public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private final Map<String, String> params;
    private final int themeColor;
    private final ExceptionHandler exceptionHandler;
    private final IUpdateDialogFragmentListener dialogFragmentListener;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        post = builder.post;
        params = builder.params;
        themeColor = builder.themeColor;
        exceptionHandler = builder.exceptionHandler;
        dialogFragmentListener = builder.dialogFragmentListener;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public IUpdateDialogFragmentListener getUpdateDialogFragmentListener() {
        return dialogFragmentListener;
    }

    /** Runs the check; onBefore first, then onAfter and hasNewApp or noNewApp. */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback reply = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                try {
                    updateApp = callback.parseJson(result);
                } catch (Exception e) {
                    updateApp = null;
                    if (exceptionHandler != null) {
                        exceptionHandler.onException(e);
                    }
                    callback.noNewApp(e.getMessage());
                    return;
                }
                if (updateApp != null && updateApp.isUpdate()) {
                    callback.hasNewApp(updateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        Map<String, String> query = params == null ? new HashMap<>() : params;
        if (post) {
            httpManager.asyncPost(updateUrl, query, reply);
        } else {
            httpManager.asyncGet(updateUrl, query, reply);
        }
    }

    /** The found update, with the download folder and the HttpManager filled in; null before a hit. */
    public UpdateAppBean fillUpdateAppData() {
        if (updateApp == null) {
            return null;
        }
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        updateApp.setTargetPath(new File(dir, "update").getAbsolutePath());
        updateApp.setHttpManager(httpManager);
        return updateApp;
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private Map<String, String> params;
        private int themeColor;
        private ExceptionHandler exceptionHandler;
        private IUpdateDialogFragmentListener dialogFragmentListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogFragmentListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || updateUrl == null) {
                throw new NullPointerException("activity, httpManager and updateUrl are required");
            }
            return new UpdateAppManager(this);
        }
    }
}
