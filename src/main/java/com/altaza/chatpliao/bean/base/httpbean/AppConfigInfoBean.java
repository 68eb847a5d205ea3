/*
 * Holds the config reply: a message-clearing interval in minutes and a holder of image, voice and
 * video base URLs. Fields have no setters, so deserialization alone fills them, leaving 0 or null
 * for omitted keys.
 */
package com.altaza.chatpliao.bean.base.httpbean;

/**
 * Reply of APP_CONFIG_INFO.
 */
public class AppConfigInfoBean {
    private int clear_msg_minutes;
    private AssetHostBean asset_host;

    public int getClear_msg_minutes() {
        return clear_msg_minutes;
    }

    public AssetHostBean getAsset_host() {
        return asset_host;
    }

    /**
     * Base URLs of the media files.
     */
    public static class AssetHostBean {
        private String image;
        private String voice;
        private String video;

        public String getImage() {
            return image;
        }

        public String getVoice() {
            return voice;
        }

        public String getVideo() {
            return video;
        }
    }
}
