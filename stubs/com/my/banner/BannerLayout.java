/*
 * Stand-in for com.my.banner.BannerLayout, a class of no published library (most likely a local
 * module of the original project). The app only names it as the type of DialogWelfareBinding's
 * banner field, so it is a plain ViewGroup (a FrameLayout) that holds what the layout puts in it.
 */
package com.my.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerLayout extends FrameLayout {

    public BannerLayout(Context context) {
        super(context);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
