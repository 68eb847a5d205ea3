package com.altaza.chatpliao.base.config;

/**
 * Settings the server hands out at start (APP_CONFIG_INFO) that other code reads.
 */
public class AppGlobals {

    /**
     * After how many minutes message lists are cleared; MainActivity replaces it with a positive
     * server value. 0 = not set.
     */
    public static int clearMsgMinutes;
}
