// Stand-in for the Shanyan (chuanglan) one-key login SDK class
// com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig (the vendor SDK is not served here): the auth page
// theme handed to OneKeyLoginManager.setAuthThemeConfig. The stand-in never shows the page, so the
// builder carries nothing.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {

    private ShanYanUIConfig() {
    }

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
