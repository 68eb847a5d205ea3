/*
 * LoadSir callback for the common error layout. Returning true from onReloadEvent consumes taps on
 * it, so no reload listener fires from this state.
 */
package com.garnevik.wchat.mvvm.view.status;

import android.content.Context;
import android.view.View;

import com.altaza.asda.common.R;

import com.kingja.loadsir.callback.Callback;

/**
 * 错误视图状态
 */
public class ErrorStatus extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.common_layout_error;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
