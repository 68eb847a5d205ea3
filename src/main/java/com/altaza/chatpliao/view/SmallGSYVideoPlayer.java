/*
 * Stacks a VideoView, a centred play icon and a corner duration label in one frame, and a tap
 * toggles play and pause. A static weak reference marks the player that last started, so play()
 * pauses that one first. The prepared flag decides whether play() must hand the address over again
 * or can simply resume. stop() clears that flag and runs whenever the address, play position or
 * tag changes and on detach, so a recycled item does not resume another item's stream.
 */
package com.altaza.chatpliao.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Small inline video player of list items (dynamics list, banner items). setUp gives the address,
 * setParams the video's size (the player keeps its aspect at the width it is given), setDuration
 * the length in seconds shown in the corner. A tap plays or pauses; only one such player plays at
 * a time. When a recycled item gets another play position or tag, its playback stops.
 */
public class SmallGSYVideoPlayer extends FrameLayout {

    /**
     * Being weak, it does not keep a discarded player in memory; get() then returns null and
     * nothing is paused.
     */
    private static WeakReference<SmallGSYVideoPlayer> playing = new WeakReference<>(null);

    private final VideoView videoView;
    private final ImageView playIcon;
    private final TextView durationView;
    private String url;
    private int videoWidth;
    private int videoHeight;
    private int playPosition = -1;
    private String playTag = "";
    private boolean prepared;

    public SmallGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public SmallGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        playIcon = new ImageView(context);
        playIcon.setImageResource(android.R.drawable.ic_media_play);
        addView(playIcon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        durationView = new TextView(context);
        durationView.setTextColor(Color.WHITE);
        durationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        durationView.setPadding(pad, pad, pad, pad);
        durationView.setVisibility(GONE);
        addView(durationView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        // play() passes the URI again while this is false, for example after stop().
        videoView.setOnPreparedListener(mp -> prepared = true);
        // At the end the video rewinds to 0 and the icon returns, so the next tap replays from the
        // start without reloading.
        videoView.setOnCompletionListener(mp -> {
            playIcon.setVisibility(VISIBLE);
            videoView.seekTo(0);
        });
        setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                pause();
            } else {
                play();
            }
        });
    }

    /** cacheWithPlay and title are not used: the stream is played as it is. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // A null or different address stops playback, while the same address keeps it, so
        // rebinding an item to its own video does not interrupt it.
        if (url == null || !url.equals(this.url)) {
            stop();
        }
        this.url = url;
        return url != null;
    }

    public void setParams(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    /** Length in seconds, shown as m:ss. */
    public void setDuration(long seconds) {
        // For example 125 gives 2:05; minutes are not capped, so 3700 gives 61:40.
        durationView.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        durationView.setVisibility(seconds > 0 ? VISIBLE : GONE);
    }

    public void setPlayPosition(int playPosition) {
        if (playPosition != this.playPosition) {
            stop();
        }
        this.playPosition = playPosition;
    }

    public void setPlayTag(String playTag) {
        if (playTag == null ? this.playTag != null : !playTag.equals(this.playTag)) {
            stop();
        }
        this.playTag = playTag;
    }

    private void play() {
        if (url == null) {
            return;
        }
        // The other player is only paused: it keeps its stream and continues from the same point
        // when tapped again.
        SmallGSYVideoPlayer other = playing.get();
        if (other != null && other != this) {
            other.pause();
        }
        if (!prepared) {
            videoView.setVideoURI(Uri.parse(url));
        }
        videoView.start();
        // Replaced on each start, so it points at the player started most recently.
        playing = new WeakReference<>(this);
        playIcon.setVisibility(GONE);
    }

    private void pause() {
        videoView.pause();
        playIcon.setVisibility(VISIBLE);
    }

    private void stop() {
        videoView.stopPlayback();
        prepared = false;
        playIcon.setVisibility(VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Aspect sizing needs both video dimensions and a bounded width. For example, width 1080
        // with a 1280x720 video gives 1080*720/1280 = 607, which a bounded height may then lower.
        if (videoWidth > 0 && videoHeight > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The long product keeps width*videoHeight from overflowing int.
            int height = (int) ((long) width * videoHeight / videoWidth);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the stream when the item leaves the window, so a later play() loads it again.
        stop();
        super.onDetachedFromWindow();
    }
}
