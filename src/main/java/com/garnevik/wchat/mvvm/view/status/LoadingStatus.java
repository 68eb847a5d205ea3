/*
 * LoadSir callback for the common loading layout. It consumes reload taps and, because
 * getSuccessVisible returns true, keeps the success content visible while loading.
 */
package com.garnevik.wchat.mvvm.view.status;

import android.content.Context;
import android.view.View;

import com.altaza.asda.common.R;

import com.kingja.loadsir.callback.Callback;

/**
 * 加载视图状态
 */
public class LoadingStatus extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.common_layout_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    public boolean getSuccessVisible() {
        return true;
    }
}
