/*
 * Runs a QQ login on a transparent, empty screen. init starts platform authorization through
 * UMShareAPI, the openid it returns is posted to the third-party login endpoint, and the screen
 * closes after an error, a cancel or a finished login. A successful server reply is saved into
 * Shareds and then opens either the main screen or the profile-completion screen, depending on
 * fix_profile. onActivityResult passes results on to UMShareAPI so that it can deliver the
 * authorization callbacks below.
 */
package com.altaza.chatpliao.ui.entrance;

import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.ui.login.InitUserInfoActivity;
import com.altaza.chatpliao.ui.main.MainActivity;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.utils.UmEvent;
import com.altaza.chatpliao.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.LogUtils;

import java.util.Map;

public class QQLoginCenterActivity extends BaseActivity {


    @Override
    protected void init() {
        qqLogin();
    }


    private void qqLogin() {
        // Only the openid entry of the map returned by getPlatformInfo is used.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            //授权开始的回调
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            //授权成功的回调
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // If the map has no openid key, get returns null, and null is passed on as the
                // openid parameter.
                String uid = data.get("openid");
                // The provider string tells the endpoint which platform the openid belongs to.
                qqOrWeiXinlogin("qq", uid);

            }

            //授权失败的回调
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Showing the error is left to Utils, and the screen then closes because it has
                // nothing of its own to display.
                Utils.showUMShareError(t);
                finish();
            }

            //授权取消的回调
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtil.showToast("取消授权");
                // Cancel, like an error, finishes this screen here.
                finish();
            }
        });
    }


    private void qqOrWeiXinlogin(String provider, String openId) {
        // The loading dialog opens in onStart and closes in onFinish, so it is dismissed after
        // both success and error.
        OkGo.<LzyResponse<LoginBean>>post(ApiPaths.ApiUrls.thirdPartyLoginUrl)
                .params("provider", provider)
                .params("openid", openId)
                .tag(this)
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
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        // JsonCallback's own onError runs first, and then the screen closes
                        // without retrying.
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // Skips all work if the activity is already being torn down, for example
                        // after the user left while the request was running.
                        if (mContext == null || isDestroyed() || isFinishing())
                            return;
                        LogUtils.d(" onSuccess -->> ", response.body().data.getUser_info());

                        // Session values are saved before any navigation starts. When im_info is
                        // missing, both the IM account and the IM token are stored as empty
                        // strings instead of null.
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ?
                                response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token(
                                response.body().data.getIm_info() != null ?
                                        response.body().data.getIm_info().getIm_token() : "");
                        Shareds.getInstance().setShowInviteCode(response.body().data.show_invitecode);

                        // fix_profile 0 opens MainActivity, and any other value opens
                        // InitUserInfoActivity.
                        if (response.body().data.getFix_profile() == 0) {
                            //去首页页面
                            MainActivity.toActivity();
                        } else {
                            //完善个人资料
                            Intent intent = new Intent(mContext, InitUserInfoActivity.class);
                            startActivity(intent);
                        }
                        // The login-success event is recorded for both destinations, after
                        // navigation has been started.
                        UmEvent.onEventObject(UmEvent.LOGIN_SUCCESS, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_SUCCESS_NAME);
                        // Closing this transparent screen keeps back navigation from returning to
                        // it.
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trans_empty_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
