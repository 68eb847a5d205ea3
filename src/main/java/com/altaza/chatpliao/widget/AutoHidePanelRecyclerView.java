/*
 * Hooks the list's intercept step: on each finger-down it walks up the parents to the nearest
 * PanelSwitchLayout and asks it to hide its panel and the keyboard.
 */
package com.altaza.chatpliao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.view.PanelSwitchLayout;

/**
 * Chat message list: touching it closes the soft keyboard and any open input panel of the
 * PanelSwitchLayout it sits in.
 */
public class AutoHidePanelRecyclerView extends RecyclerView {

    public AutoHidePanelRecyclerView(Context context) {
        super(context);
    }

    public AutoHidePanelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            // Skips any views between the list and the layout; with no such ancestor the loop ends
            // at null and nothing is hidden.
            while (parent != null && !(parent instanceof PanelSwitchLayout)) {
                parent = parent.getParent();
            }
            if (parent != null) {
                ((PanelSwitchLayout) parent).hidePanelAndKeyboard();
            }
        }
        // The intercept decision stays with RecyclerView, so scrolling and item taps work as
        // usual.
        return super.onInterceptTouchEvent(e);
    }
}
