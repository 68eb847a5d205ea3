/*
 * LoadSir callback that shows the common empty layout and keeps the success content visible
 * beneath it.
 */
package com.garnevik.wchat.mvvm.view.status;

import android.content.Context;
import android.view.View;

import app.dialog.DialogConfig;

import com.altaza.asda.common.R;

import com.kingja.loadsir.callback.Callback;

public class EmptyStatus extends Callback {
    private DialogConfig emptyBean;

    public EmptyStatus(){}

    public EmptyStatus(DialogConfig emptyBean){
        this.emptyBean = emptyBean;
    }

    @Override
    protected int onCreateView() {
        return R.layout.common_layout_empty;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true consumes the tap, so a registered LoadSir reload listener is not called
        // while this state is shown.
        return true;
    }

    @Override
    public boolean getSuccessVisible() {
        return true;
    }
}
