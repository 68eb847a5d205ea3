/*
 * Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (li-xiaojun/XPopup, not served by any
 * registry here). Holds the animations the app's Builder calls name.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScrollAlphaFromBottom,
    TranslateFromBottom,
    TranslateFromTop
}
