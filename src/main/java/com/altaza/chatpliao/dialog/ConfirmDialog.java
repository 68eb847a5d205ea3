/*
 * Two-button confirmation: a title, an optional hint line, a cancel and an OK button. Either
 * button calls its listener, if set, and then closes the dialog. Like TwoButtonDialog, the views
 * are made in the constructor, so the setters work before show().
 */
package com.altaza.chatpliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;

public class ConfirmDialog extends Dialog {

    /**
     * The views are inflated without a parent here and attached as the content view only in
     * onCreate.
     */
    private View contentView;
    private TextView titleView;
    private TextView hintView;
    private TextView cancelView;
    private TextView okView;
    private OnSureListener sureListener;
    private OnCancelListener cancelListener;

    public ConfirmDialog(@NonNull Context context, String title) {
        super(context, R.style.CustomDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        titleView = contentView.findViewById(R.id.tv_title);
        hintView = contentView.findViewById(R.id.tv_hint);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        okView = contentView.findViewById(R.id.tv_ok);
        // A null or empty title hides the title view rather than leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        // The listener runs before dismiss(), so it sees the dialog still showing; with no
        // listener the button only closes.
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick();
            }
            dismiss();
        });
        okView.setOnClickListener(v -> {
            if (sureListener != null) {
                sureListener.onClickOk();
            }
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Three quarters of the screen width, e.g. on a 1080 px wide display (int)(1080 * 0.75) =
        // 810 px.
        params.width = (int) (dm.widthPixels * 0.75);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Touching outside does not close it, leaving the two buttons or the back key as ways out.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the hint line with the given text; without this call the hint keeps the layout's own
     * visibility.
     */
    public void setShowHint(String hint) {
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(hint);
    }

    public void setOkText(String text) {
        okView.setText(text);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setOnSureListener(OnSureListener listener) {
        this.sureListener = listener;
    }

    /**
     * Takes the nested OnCancelListener, not DialogInterface.OnCancelListener, so it overloads
     * Dialog's method and fires only on the cancel button, not when the back key cancels.
     */
    public void setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Called by the OK button before the dialog closes.
     */
    public interface OnSureListener {
        void onClickOk();
    }

    public interface OnCancelListener {
        void onClick();
    }
}
