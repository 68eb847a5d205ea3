/*
 * Shows a centered dialog with a select-image action and a delete-image action; each one reports
 * to a caller-supplied OnImageActionListener and then closes the dialog. The constructor inflates
 * the view and attaches both click handlers. onCreate configures the window, so
 * setShowDeleteButton can be called before show. The listener must be set with setOnItemClickLis
 * before either action is tapped, because the handlers call it without a null check.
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

/**
 * 图片选择/删除弹框
 */

public class DraggableImageDialog extends Dialog {

    /**
     * Inflated once in the constructor, but attached to the window only in setupWindow.
     */
    private View contentView;
    private OnImageActionListener listener;
    private TextView selectView;
    private TextView deleteView;

    public DraggableImageDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_draggable_image, null);
        selectView = contentView.findViewById(R.id.tv_select_image);
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickSelect();
                // The dialog is dismissed after the callback, so the listener runs while the
                // dialog is still showing.
                dismiss();
            }
        });
        deleteView = contentView.findViewById(R.id.tv_del_image);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickDel();
                dismiss();
            }
        });
    }

    /**
     * 设置属性
     */
    private void setupWindow() {
        // Called from onCreate, so the content, centering and outside-touch cancel are applied
        // when the dialog is first created.
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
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

    public void setOnItemClickLis(OnImageActionListener value) {
        this.listener = value;
    }

    /**
     * 暴露的点击接口
     */
    public interface OnImageActionListener {
        void onClickSelect();

        void onClickDel();
    }

    /**
     * GONE, unlike INVISIBLE, removes the delete row from the layout, so the dialog shrinks to the
     * select action alone.
     */
    public void setShowDeleteButton(boolean isShow) {
        if (isShow) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
    }
}
