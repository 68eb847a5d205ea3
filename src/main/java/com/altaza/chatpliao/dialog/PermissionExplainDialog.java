/*
 * Shows a centred explanation of a permission with two ButterKnife-bound buttons, and a tap
 * outside does not close it. The text passed to the constructor is applied in loadContent. A
 * single onClick handler dismisses the dialog and then calls the listener according to which
 * button was pressed.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.hjq.shape.view.ShapeButton;

/**
 * Explains why a permission is asked before the system request (SavePosterDialog: storage). The
 * sure button hands over to onSureClick, which makes the request; cancel to onCancelClick. Either
 * closes the dialog.
 */
public class PermissionExplainDialog extends BaseDialog {

    @BindView(R.id.permissionTitle)
    TextView permissionTitle;
    @BindView(R.id.permissionContent)
    TextView permissionContent;
    @BindView(R.id.permissionCancel)
    ShapeButton permissionCancel;
    @BindView(R.id.permissionSure)
    ShapeButton permissionSure;

    private final String content;
    private ExplainClickListener listener;

    public interface ExplainClickListener {
        void onSureClick();

        void onCancelClick();
    }

    public PermissionExplainDialog(Context context, String content) {
        // The dialog is four fifths of the screen width, so a 1080 px screen gives 864 px.
        super(context, MODE_CENTER, ScreenUtils.getScreenWidth() * 4 / 5);
        this.content = content;
    }

    public void setOnclickLister(ExplainClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_explain;
    }

    @Override
    protected void initView() {
        // Taps outside are ignored, so the dialog closes only through its two buttons.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void loadContent() {
        permissionContent.setText(content);
    }

    @OnClick({R.id.permissionCancel, R.id.permissionSure})
    public void onClick(View view) {
        // The listener is read before dismiss, and its callback runs only after the dialog is
        // closed.
        ExplainClickListener l = listener;
        dismiss();
        // With no listener set, a tap on either button only closes the dialog.
        if (l == null) return;
        // Any id other than permissionSure, which here is permissionCancel, goes to onCancelClick.
        if (view.getId() == R.id.permissionSure) {
            l.onSureClick();
        } else {
            l.onCancelClick();
        }
    }
}
