/*
 * A full-width centred popup with two choices: open CloseQsnActivity, or run the FORGET request
 * and sign out. The FORGET request chains into logout only when it succeeds. logout ends the
 * messaging and call sessions, removes QQ and WeChat authorisation, clears stored user data and
 * restarts at the login screen. The popup is on EventBus from creation (again on each show) until
 * it is dismissed, and closes itself when a MessageEventBus arrives with the tag
 * CLOSE_KQQSNMS_EVENT.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.CloseSecurityLimitPopLayoutBinding;
import com.altaza.chatpliao.ui.login.LoginActivity;
import com.altaza.chatpliao.ui.me.activity.CloseQsnActivity;
import com.altaza.chatpliao.utils.LoadingDialogUtil;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SpUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityLimitClosePop extends CenterPopupView {

    private CloseSecurityLimitPopLayoutBinding mBinding;

    public SecurityLimitClosePop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registering here is what lets messageEvent receive the close event while the popup is
        // up.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.bind(getPopupImplView());

        // Opening CloseQsnActivity does not dismiss the popup. The popup stays until the close
        // event arrives or logout finishes.
        mBinding.stvstartlimit.setOnClickListener(view -> {
            ActivityUtils.startActivity(CloseQsnActivity.class);
        });

        mBinding.tvdismss.setOnClickListener(view -> {
            forget();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.close_security_limit_pop_layout;
    }

    @Override
    protected void onDismiss() {
        EventBus.getDefault().unregister(this);
    }

    private void forget() {
        // An error only reaches the base JsonCallback handling. Because logout runs only on
        // success, a failed request leaves the user signed in and the popup open.
        OkGo.<LzyResponse<Object>>post(ApiUrls.FORGET)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        logout();
                    }
                });
    }


    /**
     * 退出登录
     */
    private void logout() {
        // The loading dialog is shown on the current top activity and closed on both success and
        // error.
        LoadingDialogUtil.getInstance().showLoadingDialog(ActivityUtils.getTopActivity());
        OkGo.<LzyResponse>post(ApiUrls.LOGOUT)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // The sessions end first: Rong IM, then Agora, then the QQ and WeChat
                        // OAuth grants. Local data is cleared only after that.
                        RongIMClient.getInstance().logout();

                        AgoraProxy.getInstance().logout();

                        UMShareAPI.get(ActivityUtils.getTopActivity()).deleteOauth(ActivityUtils.getTopActivity(), SHARE_MEDIA.QQ, null);
                        UMShareAPI.get(ActivityUtils.getTopActivity()).deleteOauth(ActivityUtils.getTopActivity(), SHARE_MEDIA.WEIXIN, null);

                        Shareds.getInstance().clear();//退出登录删除所有用户信息

                        // These SpUtils keys are removed one by one in addition to the
                        // Shareds.clear() call.
                        SpUtils.remove("SET_CONVERSATION_TO_TOP_AUTO");
                        SpUtils.remove("AGREE_REGISTER_XY");
                        SpUtils.remove("SHOW_YH_VIDEO");

                        // All activities are finished before LoginActivity starts, so login ends
                        // up as the only screen and Back cannot return to the old session.
                        ActivityUtils.finishAllActivities();
                        ActivityUtils.startActivity(LoginActivity.class);
                        dismiss();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus bus) {
        // Other tags are ignored. MAIN delivery means dismiss runs on the UI thread.
        if ("CLOSE_KQQSNMS_EVENT".equals(bus.getTag())) {
            dismiss();
        }
    }
}
