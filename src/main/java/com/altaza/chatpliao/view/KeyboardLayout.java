package com.altaza.chatpliao.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * FrameLayout that watches whether the soft keyboard is up, from how much of the window it
 * covers: a covered strip taller than a fifth of the window counts as the keyboard. The listener
 * hears each change of state or of keyboard height.
 */
public class KeyboardLayout extends FrameLayout {

    private KeyboardListener keyboardListener;
    private boolean keyboardActive;
    private int keyboardHeight;
    private final Rect visibleFrame = new Rect();

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            getWindowVisibleDisplayFrame(visibleFrame);
            int windowHeight = getRootView().getHeight();
            int covered = windowHeight - visibleFrame.bottom;
            boolean active = covered > windowHeight / 5;
            int height = active ? covered : 0;
            if (active != keyboardActive || height != keyboardHeight) {
                keyboardActive = active;
                keyboardHeight = height;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardStateChanged(active, height);
                }
            }
        }
    };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public boolean isKeyboardActive() {
        return keyboardActive;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public interface KeyboardListener {
        /** newHeight is the keyboard height in px, 0 when it went down. */
        void onKeyboardStateChanged(boolean isActive, int newHeight);
    }
}
