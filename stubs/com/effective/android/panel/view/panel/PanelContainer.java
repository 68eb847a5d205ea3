/*
 * Stand-in for PanelSwitchHelper's view.panel.PanelContainer (not served here): holds the
 * PanelViews under the content and shows at most one of them; with none shown it is gone.
 */
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PanelContainer extends FrameLayout {

    public PanelContainer(Context context) {
        super(context);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hidePanels();
    }

    /** Shows the PanelView with this id and hides the others. */
    public void showPanel(int panelId) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PanelView) {
                child.setVisibility(child.getId() == panelId ? VISIBLE : GONE);
            }
        }
        setVisibility(VISIBLE);
    }

    public void hidePanels() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PanelView) {
                child.setVisibility(GONE);
            }
        }
        setVisibility(GONE);
    }
}
