package com.garnevik.wchat.mvvm.view.status;

import android.content.Context;
import android.view.View;

import com.altaza.asda.common.R;

import f.k.a.d.a;

/**
 * 错误视图状态
 */
public class ErrorStatus extends a {
    @Override
    protected int e() {
        // Same layout the fragment inflates for its errorView.
        return R.layout.common_layout_error;
    }

    @Override
    protected boolean f(Context context, View view) {
        // Returns true whatever context and view are given.
        return true;
    }
}
