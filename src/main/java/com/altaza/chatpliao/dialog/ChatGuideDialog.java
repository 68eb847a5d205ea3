package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.utils.ScreenUtils;

/**
 * The guide dialog (dialog_chat_guide) that asks the user to do something first: a title, a text,
 * a go button that closes the dialog and then opens the screen where it is done (onGo), and a
 * cancel button. ChatGuideAccostDialog, ChatGuideRealDialog and ChatGuidetureManDialog.
 */
public abstract class ChatGuideDialog extends BaseDialog {

    private final int titleRes;
    private final int contentRes;
    private final int goRes;

    protected ChatGuideDialog(@NonNull Context context, @StringRes int titleRes, @StringRes int contentRes, @StringRes int goRes) {
        super(context, MODE_CENTER, ScreenUtils.getScreenWidth() * 4 / 5);
        this.titleRes = titleRes;
        this.contentRes = contentRes;
        this.goRes = goRes;
    }

    /**
     * Opens the screen the guide leads to; runs after the dialog is dismissed.
     */
    protected abstract void onGo(Context host);

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_guide;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_guide_title)).setText(titleRes);
        ((TextView) findViewById(R.id.tv_guide_content)).setText(contentRes);
        TextView go = findViewById(R.id.tv_guide_go);
        go.setText(goRes);
        go.setOnClickListener(v -> {
            Context host = getContext();
            dismiss();
            onGo(host);
        });
        findViewById(R.id.tv_guide_cancel).setOnClickListener(v -> dismiss());
    }
}
