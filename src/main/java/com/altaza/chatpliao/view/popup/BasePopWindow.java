/*
 * Base of the small bubble popups (gift count, quick messages, coupon notes). The popup wraps its
 * content, can be closed by tapping outside, and measures the content as soon as it is set, so
 * subclasses can read getMeasuredHeight() to place the popup above an anchor.
 */
package com.altaza.chatpliao.view.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BasePopWindow extends PopupWindow {

    protected Context context;

    public BasePopWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        if (contentView != null) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(spec, spec);
        }
    }
}
