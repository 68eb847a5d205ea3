package com.altaza.chatpliao.utils;

import com.fm.openinstall.OpenInstall;

/**
 * OpenInstall (install attribution) effect points.
 */
public class OpenInstallUtils {

    /**
     * Reports one occurrence of the effect point, e.g. "me_pay_c" (提交充值).
     */
    public static void reportPoint(String pointId) {
        OpenInstall.reportEffectPoint(pointId, 1);
    }
}
