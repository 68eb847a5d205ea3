/*
 * Keeps at most one MediaPlayer for short voice clips and reports its life to one listener.
 * startPlay first stops the current clip, then stores the new player, uri and listener in fields
 * and prepares the clip asynchronously. The prepared, completion and error callbacks act only
 * while their player is still the stored one. Every ending goes through release, which clears the
 * three fields before freeing the player, so the listener is captured beforehand and can still be
 * told.
 */
package com.altaza.chatpliao.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one voice clip at a time for the lists (e.g. the voice intros on the home list). Starting
 * a clip stops the one before, whose listener then gets onStop.
 */
public class AudioPlayManager {

    private static volatile AudioPlayManager instance;

    private MediaPlayer mPlayer;
    private Uri mUri;
    private IAudioPlayListener mListener;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayManager.class) {
                if (instance == null) {
                    instance = new AudioPlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param looping  whether the clip repeats until stopped
     * @param listener told onStart once playback begins, then onComplete, onStop or onPause (on
     *                 an error)
     */
    public void startPlay(Context context, Uri uri, boolean looping, IAudioPlayListener listener) {
        // This runs even when context or uri is null, so such a call just stops the current clip.
        // For example, with A playing, startPlay(B) gives A's listener onStop(A) and then B
        // prepares.
        stopPlay();
        if (context == null || uri == null) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        // These fields are set before prepareAsync so the callbacks can compare their player
        // against mPlayer.
        mPlayer = player;
        mUri = uri;
        mListener = listener;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            player.setLooping(looping);
            player.setDataSource(context.getApplicationContext(), uri);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // A player that a later startPlay replaced does not start.
                    if (mp != mPlayer) {
                        return;
                    }
                    mp.start();
                    if (mListener != null) {
                        mListener.onStart(mUri);
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mp != mPlayer) {
                        return;
                    }
                    // The listener and uri are copied first because release nulls mListener and
                    // mUri.
                    IAudioPlayListener l = mListener;
                    Uri u = mUri;
                    release();
                    if (l != null) {
                        l.onComplete(u);
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mp == mPlayer) {
                        IAudioPlayListener l = mListener;
                        Uri u = mUri;
                        release();
                        if (l != null) {
                            l.onPause(u);
                        }
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // onCompletion.
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // When setup fails, for example on a bad data source, the player is freed and the
            // listener hears onPause with the uri that was passed in.
            IAudioPlayListener l = mListener;
            release();
            if (l != null) {
                l.onPause(uri);
            }
        }
    }

    /**
     * Stops the current clip, if any, and tells its listener onStop.
     */
    public void stopPlay() {
        if (mPlayer == null) {
            return;
        }
        IAudioPlayListener l = mListener;
        Uri u = mUri;
        release();
        if (l != null) {
            l.onStop(u);
        }
    }

    private void release() {
        MediaPlayer player = mPlayer;
        mPlayer = null;
        mUri = null;
        mListener = null;
        if (player != null) {
            try {
                // stop throws IllegalStateException on a player that is not prepared yet; release
                // is still reached.
                player.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            player.release();
        }
    }
}
