/*
 * Stand-in for XPopup's com.lxj.xpopup.core.PositionPopupView (li-xiaojun/XPopup, not served
 * here): a BasePopupView whose content hangs from the top of the screen, centred across it (the
 * app sets no offsets).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int getPopupGravity() {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }
}
