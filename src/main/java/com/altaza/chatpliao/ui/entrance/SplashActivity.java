/*
 * Chooses the first screen at launch. onCreate registers with the EventBus, requests the agreement
 * data, clears notifications and calls toActivity. A stored user id of 0 counts as logged out and
 * shows the privacy popup; any other id starts the SDKs and opens MainActivity, marking it when
 * the launch intent carries an "rc" JSON extra. One-key login is not started here but when a
 * MessageEventBus tagged ONEKEYLOGIN arrives, and auth_quick then exchanges its token for a
 * session and routes on to the main or profile-completion screen.
 */
package com.altaza.chatpliao.ui.entrance;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.base.httpbean.AgreementBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.dialog.ProtocolDialog;
import com.altaza.chatpliao.ui.login.InitUserInfoActivity;
import com.altaza.chatpliao.ui.login.LoginActivity;
import com.altaza.chatpliao.ui.main.MainActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SharedsOtherInfo;
import com.altaza.chatpliao.utils.SpUtils;
import com.altaza.chatpliao.utils.UmEvent;
import com.altaza.chatpliao.utils.bytedance.ByteDanceGuiyin;
import com.xiaomi.mipush.sdk.MiPushClient;

import com.blankj.utilcode.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends FragmentActivity {

    /**
     * Built once by showPop and then reused, so later calls only show the same dialog again.
     */
    private ProtocolDialog popupView;

    /**
     * Static, and it starts screens through the application context, because openLoginActivity
     * finishes this activity as soon as the auth page opens, before this request runs.
     */
    private static void auth_quick(String flash_token) {
        OkGo.<LzyResponse<LoginBean>>post(ApiPaths.ApiUrls.flashTokenLoginUrl)
                .params("flash_token", flash_token)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        // On failure only the auth page's loading indicator is hidden, and the
                        // auth page stays open.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        Shareds.getInstance().setShowInviteCode(response.body().data.show_invitecode);
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        Shareds.getInstance().setShowInviteCode(response.body().data.show_invitecode);
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        // When im_info is missing, the IM token and the IM account are both stored
                        // as empty strings.
                        Shareds.getInstance().setIm_Token(
                                response.body().data.getIm_info() != null ?
                                        response.body().data.getIm_info().getIm_token() : "");

                        Shareds.getInstance().setImAccount(
                                response.body().data.getIm_info() != null ?
                                        response.body().data.getIm_info().getIm_account() : "");
                        // fix_profile 0 leads to MainActivity, and any other value leads to
                        // InitUserInfoActivity.
                        if (response.body().data.getFix_profile() == 0) {
                            //去首页页面
                            UmEvent.onEventObject("login_success", "登录成功", "登录成功");
                            Intent mainIntent = new Intent(MyApplication.getInstance(), MainActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                            // from the application context and not from an Activity.
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(mainIntent);
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                        } else {
                            //去完善资料
                            Intent mainIntent = new Intent(MyApplication.getInstance(), InitUserInfoActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(mainIntent);
                            OneKeyLoginManager.getInstance().finishAuthActivity();

                        }
                        // The auto-login event is recorded on both routes.
                        UmEvent.onEventObject(UmEvent.LOGIN_AUTO, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_AUTO_NAME);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to this activity's
        // lifetime, which includes the time the privacy popup is shown.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        app.common.SplashLauncher.currentMode = 1;
        getAgreementUrl();
        clearNotification();
        getWindow().setBackgroundDrawable(null);
        toActivity();
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted.
        notificationManager.cancelAll();
    }

    /**
     * Restarts the app at this splash screen from anywhere. NEW_TASK together with CLEAR_TASK
     * clears the current task so that the splash becomes its only activity, and the top activity
     * serves as both context and starter.
     */
    public static void startActivity() {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.getTopActivity().startActivity(intent);
    }

    private void toActivity() {
        JSONObject rc = null;
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            try {
                // "rc" is parsed only to detect a launch from a notification. A malformed value is
                // printed and rc stays null, just as if the extra were absent.
                if (bundle.getString("rc") != null) {
                    rc = new JSONObject(bundle.getString("rc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //未登录时先弹出隐私协议
        if (Shareds.getInstance().getUserId() == 0) {
            // The privacy flag stays false until the user accepts the popup.
            Shareds.getInstance().setPrivacyPower(false);
            showPop();
        } else {
            Shareds.getInstance().setPrivacyPower(true); //表示同意了隐私政策页面

            // The SDKs start here only on the logged-in path; for a new user they start in onSure
            // after acceptance.
            MyApplication.getInstance().initSDK();
            //判断是直接打开进入还是点击通知进入
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);

            // Only whether rc exists matters: its contents are not passed on, only a "scheme"
            // extra set to "rong".
            if (rc != null) {
                LogUtils.d("onFinish-->> ", "rc != null" + rc);
                intent.putExtra("scheme", "rong");
            }
            SplashActivity.this.startActivity(intent);
            // Finishing means back from MainActivity does not return to the splash.
            SplashActivity.this.finish();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftEvent(MessageEventBus event) {
        // Events that arrive while the activity is finishing or destroyed are ignored.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if ("ONEKEYLOGIN".equals(event.getTag())) {
            openLoginActivity();
            // The pending flag is cleared once the auth page has been requested.
            ApiPaths.ApiUrls.oneKeyLoginPending = false;
        }
    }

    private void openLoginActivity() {
        LogUtils.d("openLoginActivity -->> ");
        MiPushClient.clearNotification(getApplicationContext());
        // The same theme config object is passed for both theme parameters.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(AuthThemeConfig.getCJSConfig(this), AuthThemeConfig.getCJSConfig(this));
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                //拉起授权页回调监听
                if (1000 == code) {
                    //拉起授权页成功
                    LogUtils.d("openLoginActivity -->> ", "拉起授权页成功： _code==" + code + "   _result==" + result);
                } else {
                    //拉起授权页失败
                    LogUtils.d("openLoginActivity -->>", "拉起授权页失败： _code==" + code + "   _result==" + result);
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                }
                // finish runs for every status code, so this activity goes away whether the auth
                // page opened or the fallback LoginActivity was started. Later steps run from the
                // auth page's callbacks.
                finish();
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
//一键登录回调监听
                if (1011 == code) {
//用户点击授权页返回
                    LogUtils.d("openLoginActivity -->> ", "用户点击授权页返回： _code==" + code + "   _result==" + result);
                } else if (1000 == code) {
// 用户点击登录获取token成功
                    LogUtils.d("openLoginActivity -->> ", "用户点击登录获取token成功： _code==" + code);
                    // The result JSON's token field is exchanged through auth_quick. Malformed
                    // JSON or a missing field throws JSONException, which is only printed, so
                    // nothing more happens.
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        String token = jsonObj.getString("token");
                        auth_quick(token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //用户点击登录获取token失败
                    LogUtils.d("openLoginActivity -->>", "用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                    // Any code other than 1011 or 1000 falls back to LoginActivity. NEW_TASK lets
                    // the start work even though this activity was finished when the auth page
                    // opened.
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }
            }
        });
    }

    private void showPop() {
        if (popupView == null) {
            // Outside touches and the back key cannot dismiss the dialog, so the user has to
            // choose with one of its two buttons.
            popupView = (ProtocolDialog) new XPopup.Builder(this)
                    .isClickThrough(false)
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new ProtocolDialog(this));
            popupView.setOnItemClickLis(new ProtocolDialog.ProtocolClickListener() {
                @Override
                public void onSure() {
                    // The tap goes ahead only when ClickUtils.isFastClick() returns true, and it
                    // is ignored otherwise.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    popupView.dismiss();
                    // Acceptance is saved under AGREE_REGISTER_XY, and the SDK initializers run
                    // only after this point.
                    SpUtils.put("AGREE_REGISTER_XY", true);
                    //用户同意并继续操作
                    MyApplication.getInstance().initUmSDK();
                    //初始化极验
                    MyApplication.getInstance().initJiYan();
                    MyApplication.getInstance().initSDK();
                    // Any exception in this block is swallowed. If the first call throws, the
                    // privacy flag and the dialog flag after it are not set.
                    try {
                        ByteDanceGuiyin.init(ActivityUtils.getTopActivity().getBaseContext(), ActivityUtils.getTopActivity());
                        Shareds.getInstance().setPrivacyPower(true);
                        SharedsOtherInfo.getInstance().set_is_show_loging_dialog(false);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onCancel() {
                    //用户不同意，直接退出
                    finish();
                }
            });
        }
        popupView.show();
    }


    /**
     * Loads the agreement data in the background and stores it through SpUtils.INSTANCE. A null
     * response, body or data returns early and a storage exception is swallowed, so on failure
     * nothing is stored.
     */
    public void getAgreementUrl() {

        OkGo.<LzyResponse<AgreementBean>>post(ApiPaths.ApiUrls.agreementUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AgreementBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AgreementBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AgreementBean>> response) {
                        if (null == response || null == response.body() || null == response.body().data) {
                            return;
                        }
                        try {
                            SpUtils.INSTANCE.setAgreementBean(response.body().data);
                        } catch (Exception e) {
                        }
                    }
                });

    }

}
