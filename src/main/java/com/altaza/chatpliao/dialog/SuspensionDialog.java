/*
 * A centered confirmation dialog. Its layout is inflated in the constructor but attached to the
 * window only in onCreate. The OK button calls the listener given to setOnItemClickLis and then
 * dismisses. A touch outside closes it without calling the listener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;

public class SuspensionDialog extends Dialog {
    private TextView okButton;
    private View contentView;
    private SuspensionDialogOkListener listener;

    public SuspensionDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_suspension, null);
        okButton = contentView.findViewById(R.id.tv_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before the dialog is shown, because it is called here
                // without a null check.
                listener.onClickOk();
                dismiss();
            }
        });
    }

    private void setupWindow() {
        // Runs from onCreate, once the window exists for the first time.
        this.setContentView(contentView);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    public void setOnItemClickLis(SuspensionDialogOkListener listener) {
        this.listener = listener;
    }

    public interface SuspensionDialogOkListener {
        void onClickOk();
    }
}
