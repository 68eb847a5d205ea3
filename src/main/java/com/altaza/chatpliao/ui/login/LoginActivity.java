/*
 * Login screen with two ways in. One is a phone number that is checked and then sent a code. The
 * other is a UMShareAPI sign-in for SHARE_MEDIA.WEIXIN or SHARE_MEDIA.QQ, whose openid the server
 * exchanges for a session. init sets up the click handlers after first putting device identifiers
 * into OkGo's common parameters, so the requests these handlers send carry them. Each login path
 * checks the consent checkbox first and, while it is visible and unchecked, shows a PrivacyDialog
 * instead. A successful third-party login stores the session in Shareds and routes by fix_profile,
 * while the phone path hands over to LoginInputCodeActivity.
 */
package com.altaza.chatpliao.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.coorchice.library.SuperTextView;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.httpbean.AgreementBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.bean.login.PhoneCheckBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.dialog.PrivacyDialog;
import com.altaza.chatpliao.ui.main.MainActivity;
import com.altaza.chatpliao.ui.web.CommonWebViewActivity;
import com.altaza.chatpliao.utils.AppUtil;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SpUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.utils.UmEvent;
import com.altaza.chatpliao.utils.Utils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_getcode)
    SuperTextView tv_getcode;
    @BindView(R.id.edt_phone)
    EditText edt_phone;

    @BindView(R.id.tv_weixin)
    TextView tv_weixin;

    @BindView(R.id.tv_qq)
    TextView tv_qq;

    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;

    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;

    /**
     * Consent checkbox. Its clicks copy the checked state into the static ApiUrls.agreedPrivacy,
     * but the login gates in this class read cbCheck itself and only apply while it is VISIBLE.
     */
    @BindView(R.id.cb_check)
    CheckBox cbCheck;

    @BindView(R.id.ll_note)
    LinearLayout llNote;

    ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Makes the status bar transparent with light icons and lets content draw under it
     * (fitsSystemWindows false). keyboardEnable(false) keeps ImmersionBar out of keyboard
     * handling.
     */
    private void setStatusBar() {

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void init() {
        // Device ids are registered before any handler can fire, so the phone check, code and
        // third-party login requests all include them.
        setStatusBar();
        initSthID();
        // Forcing the box visible here switches on the consent gate that the WeChat, QQ and
        // phone-code paths test.
        cbCheck.setVisibility(View.VISIBLE);
        // This only keeps the shared flag in step with user clicks. The gates below do not read
        // this flag.
        cbCheck.setOnClickListener(view -> {
            if (cbCheck.isChecked()){
                ApiUrls.agreedPrivacy = (true);

            }else{
                ApiUrls.agreedPrivacy = (false);
            }
        });
        tv_getcode.setOnClickListener(view -> {
            // Only the length of the trimmed text is tested. An empty field gives the first toast,
            // 10 or 12 characters give the second, and exactly 11 characters go on to phone_check.
            if (edt_phone.getText().toString().trim().length() == 0) {
                ToastUtil.showToast("请输入手机号");
            } else if (edt_phone.getText().toString().trim().length() != 11) {
                ToastUtil.showToast("请输入11位手机号");
            } else {
                phone_check();
            }
        });

        tv_weixin.setOnClickListener(view -> {
            // Without consent the login is not started here, and the listener handed to the dialog
            // decides what follows.
            if (cbCheck.getVisibility() == View.VISIBLE && !cbCheck.isChecked()) {
                showPriviteDialog(new WeixinAgreeListener(this));
                return;
            }
            weixinLogin();
        });

        tv_qq.setOnClickListener(view -> {
            if (cbCheck.getVisibility() == View.VISIBLE && !cbCheck.isChecked()) {
                showPriviteDialog(new QqAgreeListener(this));
                return;
            }
            qqLogin();
        });

        // Opens the user agreement in CommonWebViewActivity, using the cached AgreementBean's name
        // and link when a name is present, and a built-in title and address otherwise.
        tv_xieyi.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, CommonWebViewActivity.class);
            AgreementBean agreementBean = SpUtils.INSTANCE.getAgreementBean();
            // The choice depends on the name alone, and link_url is passed on exactly as stored.
            if (agreementBean != null && agreementBean.policy_info != null && agreementBean.policy_info.agreement_url != null && !TextUtils.isEmpty(agreementBean.policy_info.agreement_url.name)) {
                intent.putExtra("title", agreementBean.policy_info.agreement_url.name);
                intent.putExtra("url", agreementBean.policy_info.agreement_url.link_url);
            } else {
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://www.app-site.example/docs/protocol.html");
            }
            startActivity(intent);
        });

        // Same choice as the agreement handler, but reading policy_url for the privacy policy.
        tv_yinsi.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, CommonWebViewActivity.class);
            AgreementBean agreementBean = SpUtils.INSTANCE.getAgreementBean();
            if (agreementBean != null && agreementBean.policy_info != null && agreementBean.policy_info.policy_url != null && !TextUtils.isEmpty(agreementBean.policy_info.policy_url.name)) {
                intent.putExtra("title", agreementBean.policy_info.policy_url.name);
                intent.putExtra("url", agreementBean.policy_info.policy_url.link_url);
            } else {
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "http://www.app-site.example/docs/private.html");
            }
            startActivity(intent);
        });
    }

    // Adds the device identifiers as common parameters to every request
    private void initSthID() {
        HttpParams httpParams = new HttpParams();
        String androidID = DeviceIdentifier.getAndroidID(mContext);
        // Each id is added only when non-empty, so a device with no OAID sends just android_id.
        if (!TextUtils.isEmpty(androidID)) {
            httpParams.put("android_id", androidID);
        }
        if (!TextUtils.isEmpty(DeviceIdentifier.getOAID(mContext))) {
            httpParams.put("oaid", DeviceIdentifier.getOAID(mContext));
        }
        // The parameters live on the OkGo singleton, so they outlast this activity and apply to
        // requests from other screens too.
        OkGo.getInstance().addCommonParams(httpParams);
        LogUtils.dTag("Android_CN_OAID", "androidID=" + androidID);
    }


    /**
     * Gate for the code flow. It re-checks consent, then posts the trimmed phone to PHONE_CHECK
     * behind a loading dialog and calls getCode only on success.
     */
    private void phone_check() {
        if (cbCheck.getVisibility() == View.VISIBLE && !cbCheck.isChecked()) {
            // Hides the keyboard before the dialog appears.
            hintSoftKeyboard();
            showPriviteDialog(new PrivacyDialog.PrivacyDialogListener() {
                @Override
                public void onClickOk() {
                    // The box is checked before the call, so the repeated phone_check passes the
                    // gate once and goes on to the request rather than showing the dialog again.
                    cbCheck.setChecked(true);
                    phone_check();
                }

                @Override
                public void onClickCancel() {

                }
            });
            return;
        }

        showLoadingDialog();
        OkGo.<LzyResponse<PhoneCheckBean>>post(ApiUrls.PHONE_CHECK)
                .tag(this)
                .params("phone", edt_phone.getText().toString().trim())
                .execute(new JsonCallback<LzyResponse<PhoneCheckBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<PhoneCheckBean>> response) {
                        // The loading dialog closes on both outcomes, and error handling stays
                        // with JsonCallback's onError.
                        super.onError(response);
                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<PhoneCheckBean>> response) {
                        closeLoadingDialog();
                        // getCode shows no loading dialog of its own, so the screen stays usable
                        // while the code request runs.
                        getCode();
                    }
                });
    }

    /**
     * Asks the server to send a code to the same trimmed phone. On success it opens
     * LoginInputCodeActivity with that phone and from=0, then closes this screen.
     */
    private void getCode() {
        OkGo.getInstance().<LzyResponse<LoginBean>>post(ApiUrls.GET_CODE)
                .tag(this)
                .params("phone", edt_phone.getText().toString().trim())
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // Stops here if the views were unbound before the response arrived, since
                        // edt_phone is read below.
                        if (mContext == null || edt_phone == null) {
                            return;
                        }
                        Intent intent = new Intent(mContext, LoginInputCodeActivity.class);
                        intent.putExtra("phone", edt_phone.getText().toString().trim());
                        intent.putExtra("from", 0);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so pressing back
                        // on the code screen does not come back here.
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Builds a fresh PrivacyDialog on each call, and the given listener handles its OK and cancel.
     */
    private void showPriviteDialog(PrivacyDialog.PrivacyDialogListener listener) {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setOnItemClickListener(listener);
        dialog.show();
    }

    /**
     * Requests SHARE_MEDIA.WEIXIN platform info through UMShareAPI and sends the returned openid
     * to qqOrWeiXinlogin under provider "weixin".
     */
    final void weixinLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String openid = map.get("openid");
                qqOrWeiXinlogin("weixin", openid);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Errors are shown through Utils.showUMShareError. Cancel does nothing here, while
                // qqLogin shows a toast.
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Same flow as weixinLogin, but for SHARE_MEDIA.QQ with provider "qq".
     */
    final void qqLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String openid = map.get("openid");
                qqOrWeiXinlogin("qq", openid);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showToast("取消授权");
            }
        });
    }

    /**
     * Exchanges a provider name and openid at THIRD_LOGIN for a session. The loading dialog opens
     * in onStart and closes in onFinish, so it is dismissed after both success and failure.
     */
    private void qqOrWeiXinlogin(String provider, String openid) {
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.THIRD_LOGIN)
                .tag(this)
                .params("provider", provider)
                .params("openid", openid)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // If the screen is already gone, a late response neither stores the login
                        // nor navigates.
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }

                        // Session data is written to Shareds before navigating, so the next screen
                        // can read it. Missing IM info is stored as empty strings.
                        Shareds.getInstance().setShowInviteCode(response.body().data.show_invitecode);
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");

                        // Bugly crash reports are tagged with the profile id, turned into a string
                        // by concatenating it with "".
                        CrashReport.setUserId("" + response.body().data.getUser_info().getUser_profile_id());
                        // A fix_profile of 0 goes straight to MainActivity, and any other value,
                        // e.g. 1, opens InitUserInfoActivity.
                        if (response.body().data.getFix_profile() == 0) {
                            MainActivity.toActivity();
                        } else {
                            Intent intent = new Intent(mContext, InitUserInfoActivity.class);
                            startActivity(intent);
                        }
                        UmEvent.onEventObject(UmEvent.LOGIN_SUCCESS, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_SUCCESS_NAME);
                        AppUtil.hideSoftInput(mContext);
                        // Closes the login screen after either route, so back does not return to
                        // it.
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }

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
                });

    }

    /**
     * Hides the keyboard tied to edt_phone's window. The null checks cover a missing IME service
     * or an unbound or detached view, and any exception is swallowed.
     */
    private void hintSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm && null != edt_phone && null != edt_phone.getWindowToken()) {
                imm.hideSoftInputFromWindow(edt_phone.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Passes the result on to UMShareAPI so it can finish the sign-in started by getPlatformInfo
     * in weixinLogin or qqLogin.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
