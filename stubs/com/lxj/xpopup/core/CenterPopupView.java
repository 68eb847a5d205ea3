/*
 * Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (li-xiaojun/XPopup, not served here):
 * a BasePopupView whose content sits in the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int getPopupGravity() {
        return Gravity.CENTER;
    }
}
