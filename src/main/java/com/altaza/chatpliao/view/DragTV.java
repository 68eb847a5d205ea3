/*
 * Handles the whole gesture itself and moves the view by its translation, so its layout position
 * never changes. DOWN records the raw screen point and the current translation. MOVE becomes a
 * drag once the finger passes the touch slop, then sets the translation from the start point, kept
 * inside the parent. UP clicks only if no drag happened.
 */
package com.altaza.chatpliao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView the user can drag around inside its parent (the floating call buttons of the chat
 * screen). A touch that does not move past the touch slop is a normal click.
 */
public class DragTV extends AppCompatTextView {

    /**
     * Distance in pixels, scaled for the device, that a finger may move before the touch counts as
     * a drag.
     */
    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the view moves under the finger, which would shift
     * view-local coordinates during the drag.
     */
    private float downRawX;
    private float downRawY;
    private float downTranslationX;
    private float downTranslationY;
    private boolean dragging;

    public DragTV(Context context) {
        this(context, null);
    }

    public DragTV(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                dragging = false;
                setPressed(true);
                // Returning true on DOWN makes the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Example with a slop of 8: a move of (5, 6) is 7.8 px and still a press; a move
                // of (6, 6) is 8.49 px and starts the drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    // The offset is measured from the DOWN point and added to the translation
                    // saved then, so small errors do not build up over many MOVE events.
                    moveTo(downTranslationX + dx, downTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    // performClick fires any OnClickListener, so a drag never also counts as a
                    // click.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                // Other actions, such as extra pointers, get TextView's normal handling.
                return super.onTouchEvent(event);
        }
    }

    /** Keeps the view wholly inside its parent. */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            // Example: left 20, right 120 and a parent 300 wide keep translationX between -20 and
            // 180, so the edges stay inside the parent.
            translationX = clamp(translationX, -getLeft(), parent.getWidth() - getRight());
            translationY = clamp(translationY, -getTop(), parent.getHeight() - getBottom());
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
