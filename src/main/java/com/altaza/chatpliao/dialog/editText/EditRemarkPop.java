/*
 * Lets the user type a remark for another user and submits it to the server from a centered popup
 * as wide as the screen. ButterKnife binds the text field and the confirm button in onCreate. A
 * confirm tap must pass the fast-click check; setRemark then validates the input, closes the popup
 * and posts the remark with the target user id given to the constructor. The result is reported
 * only by toast, because the popup is already dismissed when the response arrives.
 */
package com.altaza.chatpliao.dialog.editText;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.yhvideo.ResultBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.utils.ClickUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.common.ToastUtil2;

public class EditRemarkPop extends CenterPopupView {

    @BindView(R.id.ed_account)
    EditText mEdAccount;

    /**
     * Id of the user whose remark is edited; it is sent as target_user_id with the request.
     */
    private int target_user_id;

    public EditRemarkPop(@NonNull Context context, int target_user_id) {
        super(context);
        this.target_user_id = target_user_id;
    }

    private void setRemark(int target_user_id) {
        // The field stays null until ButterKnife.bind runs in onCreate, so a call before that does
        // nothing.
        if (mEdAccount == null) {
            return;
        }
        String account = mEdAccount.getText().toString();
        // Empty text is rejected with a prompt and the popup stays open. Whitespace-only text
        // passes TextUtils.isEmpty and is sent as is.
        if (TextUtils.isEmpty(account)) {
            ToastUtil2.showToast("请输入备注");
            return;
        }
        // The popup is dismissed before the request, so the confirm button can't be tapped again
        // while the request is in flight.
        dismiss();
        // Tagging the request with the popup lets OkGo cancel it by that tag.
        OkGo.<LzyResponse<ResultBean>>post(ApiUrls.SET_REMARK)
                .params("remark", account)
                .params("target_user_id", target_user_id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ResultBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ResultBean>> response) {
                        ToastUtil2.showToast("修改成功");
                    }

                    @Override
                    public void onError(Response<LzyResponse<ResultBean>> response) {
                        super.onError(response);
                        ToastUtil2.showToast("修改失败，请重试");
                    }
                });
    }

    @Override
    protected int getPopupWidth() {
        // Spans the full screen width.
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.edit_remark_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The remark is submitted only when ClickUtils.isFastClick() returns true;
                // otherwise the tap is dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                setRemark(target_user_id);
                break;
            default:
                break;
        }
    }
}
