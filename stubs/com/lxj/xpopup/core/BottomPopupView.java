/*
 * Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (li-xiaojun/XPopup, not served here):
 * a BasePopupView whose content sits at the bottom of the screen and slides up. With enableDrag
 * the content can be pulled down; let go past a third of its height it closes, otherwise it
 * springs back.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {

    private final int touchSlop;
    private float dragStartY;
    private boolean dragStartInside;
    private boolean dragging;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    int getPopupGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    PopupAnimation getDefaultAnimation() {
        return PopupAnimation.TranslateFromBottom;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!popupInfo.enableDrag || getPopupImplView() == null) {
            return false;
        }
        return trackDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getPopupImplView();
        if (popupInfo.enableDrag && content != null) {
            boolean wasDragging = dragging;
            trackDrag(event);
            if (dragging || wasDragging) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_MOVE) {
                    content.setTranslationY(Math.max(0f, event.getY() - dragStartY));
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    dragging = false;
                    if (content.getTranslationY() > content.getHeight() / 3f) {
                        dismiss();
                    } else {
                        content.animate().translationY(0f).setDuration(200L).start();
                    }
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** Starts a drag once a touch that began on the content has moved down past the touch slop. */
    private boolean trackDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = ev.getY();
                dragStartInside = isInImplView(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && dragStartInside && ev.getY() - dragStartY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }
}
