/*
 * Stand-in for PanelSwitchHelper's view.panel.PanelView (not served here): one panel (emoji,
 * more, ...) inside a PanelContainer, picked by its view id.
 */
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout {

    public PanelView(Context context) {
        super(context);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
