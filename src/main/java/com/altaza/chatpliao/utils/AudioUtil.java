package com.altaza.chatpliao.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * Plays one voice clip (a URL or a local path) at a time, e.g. the voice intro on a user's page.
 * The listener hears onDuration and haveWindowPermission(true) when playback starts, and onStop
 * when it ends, fails or is stopped.
 */
public class AudioUtil {

    private static volatile AudioUtil instance;

    private MediaPlayer mPlayer;
    private EventListener mEventListener;

    private AudioUtil() {
    }

    public static AudioUtil getInstance() {
        if (instance == null) {
            synchronized (AudioUtil.class) {
                if (instance == null) {
                    instance = new AudioUtil();
                }
            }
        }
        return instance;
    }

    public void setEventListener(EventListener eventListener) {
        this.mEventListener = eventListener;
    }

    /**
     * Stops whatever plays and starts the clip once it is prepared.
     */
    public void playVoice(Context context, String url) {
        stopPlayer();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp != mPlayer) {
                        return;
                    }
                    mp.start();
                    if (mEventListener != null) {
                        mEventListener.onDuration(mp.getDuration() / 1000);
                        mEventListener.haveWindowPermission(true);
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mp == mPlayer) {
                        stop();
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mp == mPlayer) {
                        stop();
                    }
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    /**
     * Stops and releases the player and tells the listener.
     */
    public void stop() {
        stopPlayer();
        if (mEventListener != null) {
            mEventListener.onStop();
        }
    }

    private void stopPlayer() {
        MediaPlayer player = mPlayer;
        mPlayer = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            player.release();
        }
    }

    public interface EventListener {
        //时长 (秒)
        void onDuration(int duration);

        //开始播放时回调 true
        void haveWindowPermission(boolean isHave);

        void onStop();
    }
}
