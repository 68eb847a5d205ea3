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

/**
 * 充值提醒: a centred notice with two lines of text and one button (MessageEvent's recharge
 * reminder). The caller sets the texts and the button's listener; the button does nothing else.
 */
public class RechargeTipDialog extends Dialog {

    private View contentView;
    private TextView contentView1;
    private TextView contentView2;
    private TextView buttonView;

    /**
     * The views are inflated in the constructor, so the setters work before show().
     */
    public RechargeTipDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_tip, null);
        contentView1 = contentView.findViewById(R.id.tv_content);
        contentView2 = contentView.findViewById(R.id.tv_content2);
        buttonView = contentView.findViewById(R.id.stv_button);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * 0.75);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setContentText(String text) {
        contentView1.setText(text);
    }

    /**
     * The second line is hidden when empty.
     */
    public void setContentText2(String text) {
        contentView2.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        contentView2.setText(text);
    }

    /**
     * The button's text; an empty one keeps the layout's "去充值".
     */
    public void setContentText3(String text) {
        if (!TextUtils.isEmpty(text)) {
            buttonView.setText(text);
        }
    }

    public void setButtonListener(View.OnClickListener listener) {
        buttonView.setOnClickListener(listener);
    }
}
