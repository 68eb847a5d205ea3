/*
 * Presents a centered confirmation dialog with a title, an optional hint line and one action view
 * that notifies an OnOkClickListener before closing. The constructor inflates the layout, sets the
 * title and wires the action. onCreate then attaches the view and sizes the window to three
 * quarters of the screen width. setCancalText and setShowHint only touch views created in the
 * constructor, so they work before or after show.
 */
package com.altaza.chatpliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;

/**
 * 两个按钮
 */

public class TwoButtonDialog extends Dialog {

    private View contentView;
    private OnOkClickListener okListener;
    private TextView cancelView;
    private TextView titleView;
    private TextView hintView;

    public TwoButtonDialog(@NonNull Context context, String title) {
        super(context, R.style.CustomDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_two, null);
        titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);
        hintView = (TextView) contentView.findViewById(R.id.tv_hint);
        // This view (id tv_cancal) is the only wired button; tapping it calls onClickOk rather
        // than any cancel callback.
        cancelView = contentView.findViewById(R.id.tv_cancal);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, the tap just closes the dialog.
                if (okListener != null) {
                    okListener.onClickOk();
                }
                dismiss();
            }
        });
    }

    /**
     * 设置属性
     */
    private void setupWindow() {
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The width comes from the current display metrics: a screen 1080 px wide gives (int)(1080
        // * 0.75) = 810 px, and the height keeps the window's existing value.
        params.width = (int) (dm.widthPixels * 0.75);
        //设置窗口位置
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        //点击外部可以取消
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置属性
        this.setupWindow();
    }

    public void setCancalText(String name) {
        cancelView.setText(name);
    }

    public void setOnItemClickLis(OnOkClickListener listener) {
        this.okListener = listener;
    }

    /**
     * 暴露的点击接口
     */
    public interface OnOkClickListener {
        void onClickOk();
    }

    public void setShowHint(String hint) {
        // The hint line is made visible explicitly here, whatever its starting visibility, before
        // its text is set.
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(hint);
    }
}
