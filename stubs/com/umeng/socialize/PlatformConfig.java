// Stand-in for the Umeng share SDK class com.umeng.socialize.PlatformConfig (the SDK is not served
// here). Keeps the platform keys it is given; nothing reads them, as no platform app is reachable.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> CONFIG = new HashMap<>();

    private PlatformConfig() {
    }

    public static synchronized void setWeixin(String appId, String appSecret) {
        CONFIG.put("weixin.appId", appId);
        CONFIG.put("weixin.appSecret", appSecret);
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        CONFIG.put("qq.appId", appId);
        CONFIG.put("qq.appKey", appKey);
    }

    public static synchronized void setWXFileProvider(String authority) {
        CONFIG.put("weixin.fileProvider", authority);
    }

    public static synchronized void setQQFileProvider(String authority) {
        CONFIG.put("qq.fileProvider", authority);
    }
}
