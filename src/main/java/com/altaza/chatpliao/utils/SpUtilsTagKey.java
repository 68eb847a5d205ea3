package com.altaza.chatpliao.utils;

/**
 * Keys of SpUtils values that several screens read.
 */
public class SpUtilsTagKey {

    /**
     * MainActivity stores the asset hosts from APP_CONFIG_INFO under these keys.
     */
    private static final String IMAGE_HOST = "image";

    /**
     * URL prefix of uploaded photos: the image host, to which an uploaded object name (as
     * OssUtils returns it) is appended. Empty until MainActivity has stored the host.
     */
    public static String getOssPhotoPath() {
        String host = SpUtils.getString(IMAGE_HOST, "");
        return host == null ? "" : host;
    }
}
