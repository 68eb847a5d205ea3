package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.listener.DismissListener;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.ScreenUtils;

/**
 * The centred notice the home and main screens' small dialogs share (dialog_home_notice): a close
 * mark, an optional picture, a title, a text, an optional list, a main button and an optional
 * second button. Subclasses fill it in initView. The close listener runs once, on the first
 * dismiss, so a popup queue moves on exactly once per dialog.
 */
public abstract class HomeNoticeDialog extends BaseDialog {

    protected TextView tvTitle;
    protected TextView tvContent;
    protected TextView tvSure;
    protected TextView tvCancel;
    protected ImageView ivImage;
    protected RecyclerView rvList;
    private DismissListener closeListener;

    public HomeNoticeDialog(@NonNull Context context) {
        super(context, MODE_CENTER, ScreenUtils.getScreenWidth() * 4 / 5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_home_notice;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_notice_title);
        tvContent = findViewById(R.id.tv_notice_content);
        tvSure = findViewById(R.id.tv_notice_sure);
        tvCancel = findViewById(R.id.tv_notice_cancel);
        ivImage = findViewById(R.id.iv_notice_image);
        rvList = findViewById(R.id.rv_notice_list);
        findViewById(R.id.tv_notice_close).setOnClickListener(v -> dismiss());
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    protected void setTexts(String title, CharSequence content) {
        tvTitle.setText(title);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    protected void setImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            ivImage.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(url, ivImage);
        }
    }

    /**
     * The main button; its action runs after the dialog is dismissed.
     */
    protected void setSure(String text, Runnable action) {
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setText(text);
        tvSure.setOnClickListener(v -> {
            dismiss();
            if (action != null) {
                action.run();
            }
        });
    }

    /**
     * The second button, which only dismisses.
     */
    protected void setCancel(String text) {
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(text);
        tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DismissListener listener = closeListener;
        closeListener = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
