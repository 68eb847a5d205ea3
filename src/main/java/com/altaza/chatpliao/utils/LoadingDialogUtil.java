/*
 * A lazily created singleton keeps at most one Dialog, in mDialog. showLoadingDialog checks that
 * the context is a live Activity and dismisses the previous dialog. It then builds a rounded panel
 * with a ProgressBar and a TextView in code, shows it and stores it. closeLoadingDialog detaches
 * the field before it dismisses.
 */
package com.altaza.chatpliao.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * One shared, non-cancelable loading dialog (a spinner with an optional text). Showing it again
 * while it is open replaces it; closeLoadingDialog and closeCallMsgDialog both close it.
 */
public class LoadingDialogUtil {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile LoadingDialogUtil instance;

    /**
     * The dialog last shown, or null after a close; only this one can be dismissed later.
     */
    private Dialog mDialog;

    private LoadingDialogUtil() {
    }

    public static LoadingDialogUtil getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogUtil.class) {
                if (instance == null) {
                    instance = new LoadingDialogUtil();
                }
            }
        }
        return instance;
    }

    public void showLoadingDialog(Context context) {
        showLoadingDialog(context, "");
    }

    /**
     * Shows the dialog over the given activity. A context that is not a live activity shows
     * nothing, as a dialog needs an activity window.
     */
    public void showLoadingDialog(Context context, String msg) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Runs before mDialog is overwritten below; otherwise the earlier dialog would stay on
        // screen with nothing left to dismiss it.
        closeLoadingDialog();

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = SizeUtils.dp2px(20);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#B3000000"));
        bg.setCornerRadius(SizeUtils.dp2px(8));
        content.setBackground(bg);
        content.setMinimumWidth(SizeUtils.dp2px(100));

        content.addView(new ProgressBar(activity));
        TextView tip = new TextView(activity);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(14);
        tip.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        tip.setText(msg);
        // GONE drops the view along with its 10dp top padding, so a call with an empty msg shows
        // only the spinner.
        tip.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        content.addView(tip);

        Dialog dialog = new Dialog(activity);
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the rounded panel show, and a dim of 0
            // leaves the screen behind undarkened.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0f);
        }
        dialog.show();
        mDialog = dialog;
    }

    public void closeLoadingDialog() {
        // The field is cleared first, so even a dismiss that throws leaves no stale reference
        // behind.
        Dialog dialog = mDialog;
        mDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // its activity window is already gone
                e.printStackTrace();
            }
        }
    }

    //关闭弹窗 (same dialog as closeLoadingDialog)
    public void closeCallMsgDialog() {
        closeLoadingDialog();
    }
}
