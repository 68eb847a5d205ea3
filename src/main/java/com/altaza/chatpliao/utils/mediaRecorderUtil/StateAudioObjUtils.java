package com.altaza.chatpliao.utils.mediaRecorderUtil;

import android.content.Context;

/**
 * Holds the app's one voice recorder, so every screen records through the same object.
 */
public class StateAudioObjUtils {

    private static MediaRecorderUtilsAmr sRecorderUtilsAmr;

    public static synchronized MediaRecorderUtilsAmr getRecorderUtilsAmr(Context context) {
        if (sRecorderUtilsAmr == null) {
            sRecorderUtilsAmr = new MediaRecorderUtilsAmr();
        }
        return sRecorderUtilsAmr;
    }
}
