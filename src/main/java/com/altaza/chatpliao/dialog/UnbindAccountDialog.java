/*
 * A confirmation dialog for unbinding the account, with its layout inflated in the constructor and
 * attached in onCreate at three quarters of the screen width. Cancel dismisses it. Confirm posts
 * to the unbind endpoint, and on success it toasts, posts a BindEvent on EventBus for other
 * listeners, and dismisses. A network error also dismisses, leaving only a log line.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.account.AccountBindBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.event.BindEvent;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import com.blankj.utilcode.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class UnbindAccountDialog extends Dialog implements View.OnClickListener {
    private TextView cancelButton;
    private TextView sureButton;
    private View contentView;
    private Context context;

    public UnbindAccountDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_unbind_acount, null);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        sureButton = contentView.findViewById(R.id.tv_sure);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    private void setupWindow() {
        this.setContentView(contentView);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width comes from the screen pixels. For example, a screen 1080 px wide gives 810 px.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // The request is sent only when ClickUtils.isFastClick returns true, and otherwise the
            // tap is ignored.
            if (!ClickUtils.isFastClick()) {
                return;
            } else {
                unbindAccount();
            }
        }

    }

    private void unbindAccount() {
        OkGo.<LzyResponse<AccountBindBean>>post(ApiUrls.UNBIND_ACCOUNT)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AccountBindBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountBindBean>> response) {
                        LogUtils.d(" onSuccess ");
                        ToastUtil.showToast("解绑成功");
                        // Other screens learn of the change through this event, not through any
                        // return value from the dialog.
                        EventBus.getDefault().post(new BindEvent());
                        dismiss();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AccountBindBean>> response) {
                        super.onError(response);
                        dismiss();
                        // A null response logs an empty message. Otherwise the exception's message
                        // is logged.
                        LogUtils.d(" onError =  " + (response == null ? "" : response.getException().getMessage()));
                    }
                });
    }

}
