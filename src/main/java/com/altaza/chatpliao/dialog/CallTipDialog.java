package com.altaza.chatpliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;

/**
 * Base of the call area's notice dialogs (dialog_call_tip): a title, a text, a sure button and an
 * optional cancel button. Each button closes the dialog after its action.
 */
public abstract class CallTipDialog extends Dialog {

    protected final Context context;
    protected final View contentView;
    protected final TextView tvTitle;
    protected final TextView tvContent;
    protected final TextView tvCancel;
    protected final TextView tvSure;

    public CallTipDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_call_tip, null);
        tvTitle = contentView.findViewById(R.id.tv_dialog_title);
        tvContent = contentView.findViewById(R.id.tv_dialog_content);
        tvCancel = contentView.findViewById(R.id.tv_dialog_cancel);
        tvSure = contentView.findViewById(R.id.tv_dialog_sure);
        tvCancel.setOnClickListener(v -> {
            onCancelClick();
            dismiss();
        });
        tvSure.setOnClickListener(v -> {
            onSureClick();
            dismiss();
        });
    }

    /** The sure button's action (nothing but closing by default). */
    protected void onSureClick() {
    }

    /** The cancel button's action (nothing but closing by default). */
    protected void onCancelClick() {
    }

    /** A dialog with the sure button only. */
    protected void hideCancel() {
        tvCancel.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
    }
}
