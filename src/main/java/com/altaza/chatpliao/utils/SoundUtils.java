package com.altaza.chatpliao.utils;

import android.content.Context;
import android.media.AudioManager;

import com.blankj.utilcode.util.Utils;

/**
 * Call audio settings.
 */
public class SoundUtils {

    private static volatile SoundUtils instance;

    private SoundUtils() {
    }

    public static SoundUtils getInstance() {
        if (instance == null) {
            synchronized (SoundUtils.class) {
                if (instance == null) {
                    instance = new SoundUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Once the other side has joined a call, turns the voice-call stream up to its maximum so the
     * speaker is audible.
     */
    public void setSteamVolume() {
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, max, 0);
    }
}
