/*
 * Stand-in for PanelSwitchHelper's com.effective.android.panel.view.content.IContentContainer
 * (DSAppTeam/PanelSwitchHelper, JCenter only, not served here): the part of a PanelSwitchLayout
 * above the panels (chat list and input bar), which knows the text field the keyboard is for.
 */
package com.effective.android.panel.view.content;

import android.widget.EditText;

public interface IContentContainer {

    /** The text field the soft keyboard types into, or null when there is none. */
    EditText getInputView();
}
