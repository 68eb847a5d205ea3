/*
 * LoadSir callback for the common init layout that consumes reload taps. Unlike the empty and
 * loading callbacks, it leaves getSuccessVisible at the library default.
 */
package com.garnevik.wchat.mvvm.view.status;

import android.content.Context;
import android.view.View;

import com.altaza.asda.common.R;

import com.kingja.loadsir.callback.Callback;

/**
 * 初始化视图状态
 */
public class InitStatus extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.common_layout_init;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
    }
}
