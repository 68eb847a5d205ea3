/*
 * The app's settings, read in this one place from Java system properties with local defaults:
 * chatpliao.base_url is the backend base URL that relative endpoint paths resolve against, and
 * chatpliao.aes_key is the 16-byte AES key of the response data.
 */
package app.common;

public final class UrlConfig {

    public static final String KEY_BASE_URL = "chatpliao.base_url";
    public static final String KEY_AES_KEY = "chatpliao.aes_key";

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8866/";
    private static final String DEFAULT_AES_KEY = "cp-local-aes-key";

    private UrlConfig() {
    }

    /**
     * Always ends with "/", so a relative path such as "api/user/info" resolves below it.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(KEY_BASE_URL, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getAesKey() {
        return System.getProperty(KEY_AES_KEY, DEFAULT_AES_KEY);
    }

    /**
     * The backend page that explains what to do without a network; CommonWebActivity shows its
     * offline copy from the assets when the device is not connected.
     */
    public static String getNetErrorUrl() {
        return getBaseUrl() + "h5/NetworkErrorAnd.html";
    }
}
