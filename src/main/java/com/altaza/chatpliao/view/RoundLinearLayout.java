package com.altaza.chatpliao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout with 10 dp rounded corners; its background and children are clipped to them
 * (roots of the welfare / free-chat dialogs).
 */
public class RoundLinearLayout extends LinearLayout {

    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, 10 * context.getResources().getDisplayMetrics().density);
    }
}
