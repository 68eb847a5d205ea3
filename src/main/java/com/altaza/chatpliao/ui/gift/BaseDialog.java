/*
 * Base of dialogs built around a plain Dialog (RechargeDialog). The constructor creates the dialog
 * with the given theme, sets the content view (getLayoutId), then runs initViews and initData, so
 * the views exist before show(). $(id) finds a view in the content.
 */
package com.altaza.chatpliao.ui.gift;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

public abstract class BaseDialog {

    protected Activity activity;
    private final Dialog dialog;

    public BaseDialog(Activity activity, @StyleRes int themeRes) {
        this.activity = activity;
        dialog = new Dialog(activity, themeRes);
        dialog.setContentView(getLayoutId());
        initViews();
        initData();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    public Dialog getDialog() {
        return dialog;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) dialog.findViewById(id);
    }

    /**
     * The window takes the full screen width.
     */
    public void setFullWidthScreen() {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    public void setGravity(int gravity) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public void show() {
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
