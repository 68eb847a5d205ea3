package com.altaza.chatpliao.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * After a call, uploads the call SDK's log file for troubleshooting.
 */
public class LogFileUtils {

    //声网 SDK 默认日志文件
    private static final String AGORA_LOG_NAME = "agorasdk.log";

    /**
     * Uploads the call log (through OssUtils) when the SDK has written one; otherwise nothing
     * happens. The outcome is not reported.
     */
    public static void putLogFile() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        if (dir == null) {
            return;
        }
        File log = new File(dir, AGORA_LOG_NAME);
        if (!log.isFile() || log.length() == 0) {
            return;
        }
        OssUtils.putFile(log.getPath(), null);
    }
}
