// Stand-in for OkGo 3's com.lzy.okgo.model.Progress (not served by any registry): download progress.
package com.lzy.okgo.model;

public class Progress {
    public String url;
    public String filePath;
    public float fraction;
    public long currentSize;
    /** -1 when the server sends no length. */
    public long totalSize = -1;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", currentSize=" + currentSize + ", totalSize=" + totalSize + "}";
    }
}
