package com.garnevik.wchat.mvvm.view.status;

import android.content.Context;
import android.view.View;

import com.altaza.asda.common.R;

import f.k.a.d.a;

/**
 * 初始化视图状态
 */
public class InitStatus extends a {
    @Override
    protected int e() {
        // Layout used while the page is in its initial state.
        return R.layout.common_layout_init;
    }

    @Override
    protected boolean f(Context context, View view) {
        // Returns true whatever context and view are given.
        return true;
    }

    @Override
    protected void h(Context context, View view) {
        // Adds nothing to the inherited behavior.
        super.h(context, view);
    }
}
