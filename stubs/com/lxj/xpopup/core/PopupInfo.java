/*
 * Part of the stand-in for XPopup (com.lxj.xpopup, not served here): the options that
 * XPopup.Builder collects and hands to the popup in asCustom().
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean isClickThrough = false;
    public boolean enableDrag = true;
    /** null: the popup type's own animation. */
    public PopupAnimation popupAnimation;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoOpenSoftInput = false;
}
