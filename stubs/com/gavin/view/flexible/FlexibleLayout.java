// Stand-in for FlexibleLayout (com.gavin.view.flexible.FlexibleLayout, not served by any registry): a
// plain FrameLayout that keeps the header, pull and refresh settings the app gives it; the stretch-on-pull
// effect of the real view is left out.
package com.gavin.view.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.gavin.view.flexible.callback.OnRefreshListener;

public class FlexibleLayout extends FrameLayout {
    private boolean enable = true;
    private boolean refreshable;
    private View header;
    private OnReadyPullListener readyListener;
    private OnRefreshListener refreshListener;

    public FlexibleLayout(Context context) {
        super(context);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlexibleLayout setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public FlexibleLayout setHeader(View header) {
        this.header = header;
        return this;
    }

    public FlexibleLayout setReadyListener(OnReadyPullListener readyListener) {
        this.readyListener = readyListener;
        return this;
    }

    public FlexibleLayout setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
        return this;
    }

    public FlexibleLayout setDefaultRefreshView(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        return this;
    }

    public void onRefreshComplete() {
    }
}
