/*
 * Stand-in for PanelSwitchHelper's view.content.RelativeContentContainer (not served here): a
 * RelativeLayout content container whose input view is the first EditText inside it.
 */
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

public class RelativeContentContainer extends RelativeLayout implements IContentContainer {

    public RelativeContentContainer(Context context) {
        super(context);
    }

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public EditText getInputView() {
        return findEditText(this);
    }

    /**
     * Takes the first EditText found depth-first, in child order; PanelSwitchHelper's real
     * container uses the view named by its edit_view attribute.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
