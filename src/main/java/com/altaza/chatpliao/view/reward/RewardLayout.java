package com.altaza.chatpliao.view.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical column over the chat screen where gift / reward notices are stacked (layout_reward of
 * activity_chat). Nothing in the present code adds to it, so it is a plain column.
 */
public class RewardLayout extends LinearLayout {

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
