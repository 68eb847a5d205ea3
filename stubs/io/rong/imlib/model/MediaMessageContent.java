// Stand-in for the RongCloud IM SDK class io.rong.imlib.model.MediaMessageContent (the SDK is not
// served here). A message body with a local file and, once "uploaded" by the in-process hub's
// sendMediaMessage, a media URL (the hub has no file server, so the URL is the local file's URI).
package io.rong.imlib.model;

import android.net.Uri;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String name;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
