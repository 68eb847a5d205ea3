/*
 * Binds a phone number to the signed-in account. The user asks for a code, which posts GET_CODE,
 * then submits the number and code to BIND_PHONE. Both paths check the number against the same
 * 11-digit pattern first, and submitting also needs a non-empty code. On success it posts
 * GetUserInfoEvent and closes.
 */
package com.altaza.chatpliao.ui.login;

import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.event.GetUserInfoEvent;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号 (MobileDialog on code 100010, the identity centre, the account page): a phone number
 * and its code (GET_CODE), bound with BIND_PHONE.
 */
public class BindPhoneActivity extends BaseActivity {

    private EditText edPhone;
    private EditText edCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init() {
        edPhone = findViewById(R.id.ed_bind_phone);
        edCode = findViewById(R.id.ed_bind_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_bind_get_code).setOnClickListener(v -> {
            // A false isFastClick drops the tap, which keeps a double tap from requesting two
            // codes.
            if (!ClickUtils.isFastClick()) return;
            getCode();
        });
        findViewById(R.id.tv_bind_phone_sure).setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            // The trimmed input must be 11 digits starting with 1. For example, "12345678901"
            // passes, while a leading +86 or a space inside the number fails.
            if (!phone().matches("1\\d{10}")) {
                ToastUtil.showToast("请输入正确的手机号");
                return;
            }
            // Only emptiness is checked; the code's length and digits are left to the server.
            if (edCode.getText().toString().trim().length() == 0) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            bindPhone();
        });
    }

    private String phone() {
        // Trimmed on every read, so the value that is checked and the value that is posted are the
        // same string.
        return edPhone.getText().toString().trim();
    }

    /**
     * Binds the phone with its code (BIND_PHONE); on success the user info is reloaded
     * (GetUserInfoEvent) and the screen closes.
     */
    private void bindPhone() {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.BIND_PHONE)
                .params("phone", phone())
                .params("code", edCode.getText().toString().trim())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast("绑定成功");
                        EventBus.getDefault().post(new GetUserInfoEvent());
                        finish();
                    }
                });
    }

    private void getCode() {
        // getCode repeats the check so it holds on its own; an invalid number sends no request.
        if (!phone().matches("1\\d{10}")) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.GET_CODE)
                .params("phone", phone())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // Nothing here disables the get-code button or starts a countdown after
                        // sending.
                        ToastUtil.showToast("验证码已发送");
                    }
                });
    }
}
