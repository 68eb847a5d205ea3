/*
 * Keeps at most one MediaPlayer at a time in mPlayer. play() first stops any current clip, then
 * builds, prepares and starts a new player and schedules mTick on the main looper. mTick reposts
 * itself every second while mPlayer is set. stop() cancels the tick, clears mPlayer and releases
 * the old player, and the completion, error and failed-start paths all go through stop() before
 * telling the listener. Callbacks from a player that is no longer mPlayer are ignored.
 */
package com.altaza.chatpliao.utils.mediaRecorderUtil;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Plays a recorded clip for preview. Reports the played seconds once a second
 * (onMediaPlayerTime), onMediaPlayerOk at the end and onMediaPlayerError when it cannot play.
 */
public class MediaPlayerUtils {

    /**
     * Created lazily by the synchronized getter, so every caller shares this one player and its
     * single listener.
     */
    private static MediaPlayerUtils sMediaPlayerUtils;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private OnMediaPlayerUtilsInterfa mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Copies mPlayer once, so the null check and the position read use the same player.
            MediaPlayer player = mPlayer;
            if (player == null) {
                return;
            }
            if (mListener != null) {
                try {
                    // The position is in milliseconds and integer division floors it, so 2750 ms
                    // reports 2.
                    mListener.onMediaPlayerTime(player.getCurrentPosition() / 1000);
                } catch (IllegalStateException e) {
                    // Returning without reposting ends the tick loop for a player that no longer
                    // answers.
                    return;
                }
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    private MediaPlayerUtils() {
    }

    public static synchronized MediaPlayerUtils getMediaPlayerUtils() {
        if (sMediaPlayerUtils == null) {
            sMediaPlayerUtils = new MediaPlayerUtils();
        }
        return sMediaPlayerUtils;
    }

    public void setOnMediaPlayerUtilsInterfa(OnMediaPlayerUtilsInterfa listener) {
        this.mListener = listener;
    }

    /**
     * Plays the file at path from the start, replacing any clip that is playing.
     */
    public void play(Context context, String path) {
        // Stopping first releases the previous player and cancels its tick, so two clips never
        // report at once.
        stop();
        if (TextUtils.isEmpty(path)) {
            if (mListener != null) {
                mListener.onMediaPlayerError();
            }
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        // Assigned before setDataSource so that the catch block's stop() also releases this
        // player.
        mPlayer = player;
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // A completion from a player that a newer play() has already replaced is
                    // dropped, so it cannot stop the new clip.
                    if (mp != mPlayer) {
                        return;
                    }
                    stop();
                    if (mListener != null) {
                        mListener.onMediaPlayerOk();
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mp == mPlayer) {
                        stop();
                        if (mListener != null) {
                            mListener.onMediaPlayerError();
                        }
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also fire
                    // the completion listener.
                    return true;
                }
            });
            // prepare() blocks until the source is ready and throws for a missing or unreadable
            // file, which the catch turns into onMediaPlayerError.
            player.prepare();
            player.start();
            mHandler.postDelayed(mTick, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            stop();
            if (mListener != null) {
                mListener.onMediaPlayerError();
            }
        }
    }

    //停止播放
    public void stop() {
        mHandler.removeCallbacks(mTick);
        MediaPlayer player = mPlayer;
        // Cleared before stopping, so the listeners, which compare against mPlayer, ignore this
        // player from now on.
        mPlayer = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // never started
            }
            // After release the player cannot be used again; the next play() builds a new one.
            player.release();
        }
    }

    /**
     * Releases the player and forgets the clip; the next clip needs play() again.
     */
    public void empty() {
        stop();
    }

    public interface OnMediaPlayerUtilsInterfa {
        //播放完成
        void onMediaPlayerOk();

        void onMediaPlayerError();

        //已播放的秒数
        void onMediaPlayerTime(int time);
    }
}
