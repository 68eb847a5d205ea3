/*
 * Stand-in for PanelSwitchHelper's com.effective.android.panel.view.PanelSwitchLayout
 * (DSAppTeam/PanelSwitchHelper, JCenter only, not served here). A vertical LinearLayout holding a
 * content container (IContentContainer: chat list and input bar) above a PanelContainer, and
 * switching the bottom between the soft keyboard and one panel:
 * showPanel(id) hides the keyboard and shows that PanelView, showKeyboard() hides the panels and
 * opens the keyboard on the content's text field, hidePanelAndKeyboard() closes both.
 * window and contentContainer are properties (the first commit's WindowProperty.kt and
 * ContentContainerProperty.kt refer to them). window is a public field, not a getWindow() getter:
 * View already has a hidden getWindow() returning IWindow, which a Window getter cannot override.
 */
package com.effective.android.panel.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.effective.android.panel.view.content.IContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;

public class PanelSwitchLayout extends LinearLayout {

    /** The window whose soft keyboard is switched; null = the activity's. */
    public Window window;
    private IContentContainer contentContainer;
    private PanelContainer panelContainer;

    public PanelSwitchLayout(Context context) {
        this(context, null);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof IContentContainer && contentContainer == null) {
                contentContainer = (IContentContainer) child;
            } else if (child instanceof PanelContainer && panelContainer == null) {
                panelContainer = (PanelContainer) child;
            }
        }
    }

    private Window hostWindow() {
        if (window != null) {
            return window;
        }
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public IContentContainer getContentContainer() {
        return contentContainer;
    }

    public void setContentContainer(IContentContainer contentContainer) {
        this.contentContainer = contentContainer;
    }

    /** Hides the keyboard and shows the PanelView with this id. */
    public void showPanel(int panelId) {
        hideKeyboard();
        if (panelContainer != null) {
            panelContainer.showPanel(panelId);
        }
    }

    /** Hides the panels and opens the keyboard on the content's text field. */
    public void showKeyboard() {
        if (panelContainer != null) {
            panelContainer.hidePanels();
        }
        EditText input = contentContainer == null ? null : contentContainer.getInputView();
        if (input == null) {
            return;
        }
        Window w = hostWindow();
        if (w != null) {
            // The content shrinks above the keyboard, so the input bar stays in sight.
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hidePanelAndKeyboard() {
        hideKeyboard();
        if (panelContainer != null) {
            panelContainer.hidePanels();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
