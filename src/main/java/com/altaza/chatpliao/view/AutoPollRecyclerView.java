package com.altaza.chatpliao.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that keeps scrolling slowly by itself while it is on screen (the running notes of
 * the voice-call screen), along whichever direction its layout manager scrolls.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long FRAME_DELAY = 16L;
    private static final int STEP = 2;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (canScrollVertically(1)) {
                scrollBy(0, STEP);
            } else if (canScrollHorizontally(1)) {
                scrollBy(STEP, 0);
            }
            postDelayed(this, FRAME_DELAY);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(poll);
        postDelayed(poll, FRAME_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(poll);
        super.onDetachedFromWindow();
    }
}
