package com.altaza.chatpliao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round record / play button of the voice-clip screens (PubVoiceDialog, voice settings).
 * State 0 ready to record: a tap reports onStart and the button shows recording (1).
 * State 1 recording: a ring fills with doInvalidate(progress); a tap reports onStop and the host
 * sets the next state (2 when a clip was saved, 0 when not).
 * State 2 recorded: a tap reports onStartPlay and the button shows playing (3).
 * State 3 playing: a tap reports onStopPlay and the button goes back to 2.
 */
public class CircleButtonView extends View {

    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_RECORDED = 2;
    private static final int STATE_PLAYING = 3;

    /**
     * Progress is counted in tenths of a second (onMediaRecorder100Time); the hosts record at most
     * 15 s (setTimeLength(15)), so 150 fills the ring.
     */
    private static final int MAX_PROGRESS = 150;

    private static final int RECORD_COLOR = Color.parseColor("#F55363");
    private static final int PLAY_COLOR = Color.parseColor("#FF8A5C");
    private static final int RING_BACK_COLOR = Color.parseColor("#33F55363");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final Path triangle = new Path();
    private final float ringWidth;
    private int curState = STATE_IDLE;
    private int progress;
    private OnStatusChangeListener onStatusChangeListener;

    public CircleButtonView(Context context) {
        this(context, null);
    }

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 4 * context.getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    public void setOnStatusChangeListener(OnStatusChangeListener onStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener;
    }

    public void setCurState(int curState) {
        this.curState = curState;
        if (curState != STATE_RECORDING) {
            progress = 0;
        }
        invalidate();
    }

    /** Recording progress in tenths of a second. */
    public void doInvalidate(int progress) {
        this.progress = Math.min(progress, MAX_PROGRESS);
        invalidate();
        if (onStatusChangeListener != null) {
            onStatusChangeListener.onProgress(progress);
            if (progress >= MAX_PROGRESS) {
                onStatusChangeListener.onFinish();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isEnabled()) {
            onTap();
        }
        super.onTouchEvent(event);
        return true;
    }

    private void onTap() {
        switch (curState) {
            case STATE_IDLE:
                setCurState(STATE_RECORDING);
                if (onStatusChangeListener != null) {
                    onStatusChangeListener.onStart();
                }
                break;
            case STATE_RECORDING:
                if (onStatusChangeListener != null) {
                    onStatusChangeListener.onStop();
                }
                break;
            case STATE_RECORDED:
                setCurState(STATE_PLAYING);
                if (onStatusChangeListener != null) {
                    onStatusChangeListener.onStartPlay();
                }
                break;
            case STATE_PLAYING:
                setCurState(STATE_RECORDED);
                if (onStatusChangeListener != null) {
                    onStatusChangeListener.onStopPlay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy) - ringWidth / 2f;
        float inner = outer - ringWidth * 1.5f;
        boolean play = curState == STATE_RECORDED || curState == STATE_PLAYING;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(RING_BACK_COLOR);
        canvas.drawCircle(cx, cy, outer, paint);
        if (curState == STATE_RECORDING && progress > 0) {
            paint.setColor(RECORD_COLOR);
            ringRect.set(cx - outer, cy - outer, cx + outer, cy + outer);
            canvas.drawArc(ringRect, -90f, 360f * progress / MAX_PROGRESS, false, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(play ? PLAY_COLOR : RECORD_COLOR);
        canvas.drawCircle(cx, cy, inner, paint);

        // White mark: dot = record, square = stop, triangle = play.
        paint.setColor(Color.WHITE);
        float mark = inner / 2.5f;
        if (curState == STATE_IDLE) {
            canvas.drawCircle(cx, cy, mark, paint);
        } else if (curState == STATE_RECORDED) {
            triangle.reset();
            triangle.moveTo(cx - mark * 0.7f, cy - mark);
            triangle.lineTo(cx + mark, cy);
            triangle.lineTo(cx - mark * 0.7f, cy + mark);
            triangle.close();
            canvas.drawPath(triangle, paint);
        } else {
            canvas.drawRect(cx - mark * 0.8f, cy - mark * 0.8f, cx + mark * 0.8f, cy + mark * 0.8f, paint);
        }
    }

    public interface OnStatusChangeListener {
        void onStart();

        void onStop();

        void onProgress(int progress);

        void onStartPlay();

        void onStopPlay();

        void onFinish();
    }
}
