/*
 * A repeating Runnable adds one to a frame counter and redraws about every 60 ms while playing.
 * onDraw spreads the bars evenly across the width and sets each bar's height from a sine of the
 * frame and its index, or to a fifth of the view height when not playing. stopPlay also runs on
 * detach, so a view that leaves the screen stops posting frames.
 */
package com.altaza.chatpliao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of rounded bars that move like a sound wave while a voice clip plays (startPlay) and lie
 * low and still otherwise (stopPlay).
 */
public class LineWaveVoiceView extends View {

    private static final int BAR_COUNT = 9;
    private static final long FRAME_DELAY = 60L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    /**
     * Three density-independent pixels turned into pixels; also used as the corner radius base and
     * the minimum bar height.
     */
    private final float barWidth;
    private boolean playing;
    /**
     * Only changes while playing and is reset to 0 by stopPlay.
     */
    private int frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidate();
            // After stopPlay sets playing to false, a tick that is already running redraws once
            // more and does not post another.
            if (playing) {
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = 3 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#F55363"));
    }

    public void startPlay() {
        // A second start is ignored, so only one chain of ticks ever runs.
        if (playing) {
            return;
        }
        playing = true;
        // Clears any pending tick before posting, so two chains never overlap.
        removeCallbacks(tick);
        post(tick);
    }

    public void stopPlay() {
        playing = false;
        removeCallbacks(tick);
        // Resetting the frame makes each new playback start from the same wave shape.
        frame = 0;
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // Example: width 120 and barWidth 6 give a gap of (120 − 54) / 10 = 6.6, the same on both
        // ends and between the bars.
        float gap = (getWidth() - BAR_COUNT * barWidth) / (BAR_COUNT + 1);
        for (int i = 0; i < BAR_COUNT; i++) {
            float level;
            if (playing) {
                // The level stays between 0.3 and 1.0 of the height; each bar is two frames ahead
                // of its left neighbour, so the wave appears to travel.
                level = 0.3f + 0.7f * (float) Math.abs(Math.sin((frame + i * 2) * 0.45));
            } else {
                level = 0.2f;
            }
            // Bars are never shorter than their width, so a low bar still shows as a round dot.
            float barHeight = Math.max(barWidth, height * level);
            float left = gap + i * (barWidth + gap);
            float top = (height - barHeight) / 2f;
            bar.set(left, top, left + barWidth, top + barHeight);
            canvas.drawRoundRect(bar, barWidth / 2f, barWidth / 2f, paint);
        }
    }
}
