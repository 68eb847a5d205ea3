/*
 * Finishes a phone login. It shows the number from the intent, at once starts a 60-second lockout
 * on the resend button, and posts PHONE_LOGIN with the typed code. Resending posts GET_CODE again
 * and restarts the countdown only on success. On a successful login it writes the token, user id,
 * profile and IM credentials into Shareds before opening the next screen, then finishes. Both
 * countdown starts share the timer field, which onDestroy cancels.
 */
package com.altaza.chatpliao.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.ui.main.MainActivity;
import com.altaza.chatpliao.utils.AppUtil;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.utils.UmEvent;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 输入验证码: the second step of the phone login (LoginActivity sent the code with GET_CODE).
 * Extras: "phone", and "from" (0: login, the only value its caller passes). The code is checked
 * by PHONE_LOGIN; the session is then stored as the other logins store it, and the user goes on to
 * MainActivity, or to InitUserInfoActivity while fix_profile says the profile is incomplete.
 */
public class LoginInputCodeActivity extends BaseActivity {

    /**
     * Length of the resend lockout. With the one-second tick, the label counts down from 60s to
     * 1s.
     */
    private static final long RESEND_MILLIS = 60_000L;

    private String phone;
    private EditText edtCode;
    private TextView tvResend;
    private CountDownTimer resendTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_input_code;
    }

    @Override
    protected void init() {
        // Used as-is in the label and in both requests; it is null if the caller leaves it out.
        phone = getIntent().getStringExtra("phone");
        edtCode = findViewById(R.id.edt_code);
        tvResend = findViewById(R.id.tv_resend);
        ((TextView) findViewById(R.id.tv_code_phone)).setText("验证码已发送至 " + phone);
        // Goes through onBackPressed so the on-screen back button also reopens LoginActivity.
        findViewById(R.id.iv_code_back).setOnClickListener(v -> onBackPressed());
        tvResend.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            resendCode();
        });
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            // Only emptiness is checked; the server checks the code itself.
            if (edtCode.getText().toString().trim().length() == 0) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            login(edtCode.getText().toString().trim());
        });
        // The code was sent just before this screen opened.
        startResendCountDown();
    }

    private void startResendCountDown() {
        // A disabled view does not deliver clicks, so resendCode cannot run during a countdown,
        // and a new timer never overlaps a running one.
        tvResend.setEnabled(false);
        resendTimer = new CountDownTimer(RESEND_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the label never shows 0s. For example, a tick with 59,400 ms left
                // gives (59400 + 999) / 1000 = 60.
                tvResend.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                tvResend.setEnabled(true);
                tvResend.setText("重新获取");
            }
        }.start();
    }

    private void resendCode() {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.GET_CODE)
                .tag(this)
                .params("phone", phone)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // A response that arrives after the screen closed does nothing, so no
                        // timer starts on views that are gone.
                        if (isFinishing() || isDestroyed()) return;
                        ToastUtil.showToast("验证码已发送");
                        // The lockout restarts only after the server accepts the resend; on
                        // failure the button stays enabled.
                        startResendCountDown();
                    }
                });
    }

    private void login(String code) {
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.PHONE_LOGIN)
                .tag(this)
                .params("phone", phone)
                .params("code", code)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // A late response to a closed screen returns before storing any session or
                        // opening any screen.
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        LoginBean data = response.body().data;
                        // The session is written before navigation, so it is in place before the
                        // next screen starts.
                        Shareds.getInstance().setShowInviteCode(data.show_invitecode);
                        Shareds.getInstance().setToken(data.getToken());
                        Shareds.getInstance().setUserId(data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(data.getUser_info());
                        // Missing IM info stores empty strings, which overwrite any IM values
                        // stored earlier.
                        Shareds.getInstance().setImAccount(data.getIm_info() != null ? data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token(data.getIm_info() != null ? data.getIm_info().getIm_token() : "");

                        // Tags crash reports with the profile id, turned into a string by the
                        // concatenation.
                        CrashReport.setUserId("" + data.getUser_info().getUser_profile_id());
                        // 0 means the profile is complete; any other value sends the user to fill
                        // it in.
                        if (data.getFix_profile() == 0) {
                            MainActivity.toActivity();
                        } else {
                            startActivity(new Intent(mContext, InitUserInfoActivity.class));
                        }
                        UmEvent.onEventObject(UmEvent.LOGIN_SUCCESS, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_SUCCESS_NAME);
                        AppUtil.hideSoftInput(mContext);
                        finish();
                    }
                });
    }

    /**
     * LoginActivity closed itself when it opened this screen, so going back opens it again.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not write to the label after the screen is gone. Holding
        // only the latest timer is enough, because a new one starts only after the previous one
        // has finished.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }
}
