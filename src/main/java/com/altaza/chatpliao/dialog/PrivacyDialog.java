/*
 * Builds the agreement prompt in two stages: the constructor inflates the layout and wires both
 * buttons, and onCreate attaches that view and sizes the window. setOnItemClickListener supplies
 * the callback that the buttons report to after closing.
 */
package com.altaza.chatpliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;

/**
 * Asks the user to accept the user agreement and privacy policy before a login whose agreement
 * box is not checked (LoginActivity). Both buttons close the dialog, then tell the listener.
 */
public class PrivacyDialog extends Dialog {

    /**
     * Kept only to read the display metrics when onCreate sizes the window.
     */
    private final Context context;
    private final View contentView;
    private PrivacyDialogListener mListener;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        // Inflated with no parent, so the layout root's own size is ignored and the width set in
        // onCreate decides it.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        contentView.findViewById(R.id.tv_privacy_cancel).setOnClickListener(v -> {
            dismiss();
            // The listener is read at tap time, so it may be set after construction or even after
            // show(); with none set the button only closes.
            if (mListener != null) mListener.onClickCancel();
        });
        contentView.findViewById(R.id.tv_privacy_ok).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onClickOk();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 80% of the screen width, centred.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        // Outside taps no longer close it; a back-key cancel still can, and that calls neither
        // listener method.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Replaces any earlier listener; passing null leaves both buttons only closing the dialog.
     */
    public void setOnItemClickListener(PrivacyDialogListener listener) {
        mListener = listener;
    }

    public interface PrivacyDialogListener {
        void onClickOk();

        void onClickCancel();
    }
}
