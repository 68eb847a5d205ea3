/*
 * Base of the ButterKnife dialogs. The constructor only keeps the context, the mode (0 centred,
 * 1 at the bottom) and the width in px; the first show() sets the content view (getLayoutId),
 * sizes the window, binds the views and runs initView, then initData. Every show() then runs
 * loadContent. dismiss() unbinds the views and clears mContext and context, which subclasses test
 * to know the dialog is closed; showing the same dialog again binds it again.
 */
package com.altaza.chatpliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altaza.chatpliao.R;

public abstract class BaseDialog extends Dialog {

    public static final int MODE_CENTER = 0;
    public static final int MODE_BOTTOM = 1;

    protected Context mContext;
    protected Context context;

    private final Context hostContext;
    private final int mode;
    private final int width;
    private Unbinder unbinder;

    public BaseDialog(@NonNull Context context, int mode, int width) {
        super(context, mode == MODE_BOTTOM ? R.style.CustomDialogStyle2 : R.style.CustomDialogStyle);
        this.hostContext = context;
        this.mContext = context;
        this.context = context;
        this.mode = mode;
        this.width = width;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Runs once, after the views are bound.
     */
    protected void initView() {
    }

    /**
     * Runs once, after initView.
     */
    protected void initData() {
    }

    /**
     * Runs on every show, after the views are bound.
     */
    protected void loadContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = mode == MODE_BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
            window.setAttributes(params);
        }
        bind();
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A dialog shown again after dismiss() is not created again, so it is bound again here.
        if (unbinder == null) {
            bind();
        }
        loadContent();
    }

    private void bind() {
        mContext = hostContext;
        context = hostContext;
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        mContext = null;
        context = null;
    }
}
