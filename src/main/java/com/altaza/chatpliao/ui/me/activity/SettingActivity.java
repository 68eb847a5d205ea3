/*
 * Settings screen that opens sub-screens, toggles a locally stored notification flag and handles
 * logout. init sets the first switch icon and the row that depends on gender, wires the logout,
 * blacklist, back and tvqsn clicks, and registers with EventBus; the other rows reach onClick
 * through the generated binding. Logout runs from the confirm dialog to auth_logout to a server
 * call. On success it ends the IM, Agora and Umeng sessions, clears cached user data and starts
 * again at LoginActivity. An EventBus event tagged KQQSNMS_EVENT opens a SecurityLimitClosePop
 * that cannot be dismissed by touch.
 */
package com.altaza.chatpliao.ui.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.base.httpbean.AgreementBean;
import com.altaza.chatpliao.bean.invitationMan.InvitationBindInfoBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.dialog.SecurityLimitClosePop;
import com.altaza.chatpliao.dialog.ConfirmDialog;
import com.altaza.chatpliao.dialog.TwoButtonDialog;
import com.altaza.chatpliao.ui.face.FaceSettingActivity;
import com.altaza.chatpliao.ui.login.BindOtherAccountActivity;
import com.altaza.chatpliao.ui.login.LoginActivity;
import com.altaza.chatpliao.ui.message.activity.SayHelloSettingActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.LoadingDialogUtil;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SpUtils;
import com.altaza.chatpliao.utils.UmEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llzfdashan)
    LinearLayout llzfdashan;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_sys_setting)
    TextView tv_sys_setting;
    @BindView(R.id.tv_black)
    TextView tv_black;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tvqsn)
    TextView tvqsn;
    @BindView(R.id.ivnotiswich)
    ImageView ivnotiswich;

    private TwoButtonDialog commonTwoDialog;
    private SecurityLimitClosePop securityLimitClosePop;
    private InvitationBindInfoBean bindInfoBean;


    /**
     * Stops auth_logout from sending overlapping requests: it is set before the call and cleared
     * on error or after a completed success.
     */
    private boolean isLogout;

    private void auth_logout() {
        // A second confirm while a request is still running returns here, so there is only ever
        // one logout request and one loading dialog at a time.
        if (isLogout) return;
        isLogout = true;
        LoadingDialogUtil.getInstance().showLoadingDialog(SettingActivity.this);
        OkGo.<LzyResponse>post(ApiUrls.AUTH_LOGOUT)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        // Reset on failure so the user can try to log out again.
                        isLogout = false;
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // The loading dialog is closed in every case; the teardown below runs even
                        // if the screen is gone, since the server session has already ended.
                        // Clears the logged-in flag and ends the IM, call and QQ/WeChat share
                        // sessions before wiping cached user data and three stored preference
                        // keys, so the next login starts with empty local state.
                        ApiUrls.isLoggedIn = false;
                        RongIMClient.getInstance().logout();
                        AgoraProxy.getInstance().logout();
                        if (mContext != null) {
                            UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.QQ, null);
                            UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, null);
                        }
                        Shareds.getInstance().clear();
                        SpUtils.remove("SET_CONVERSATION_TO_TOP_AUTO");
                        SpUtils.remove("AGREE_REGISTER_XY");
                        SpUtils.remove("SHOW_YH_VIDEO");
                        isLogout = false;
                        // All activities are finished before LoginActivity starts, so the login
                        // screen is the only one left on the stack.
                        ActivityUtils.finishAllActivities();

                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(intent);
                    }
                });

    }

    private void showLockQsnPop() {
        // Dragging, outside touches and the back button are all turned off, so none of these
        // gestures closes the popup.
        securityLimitClosePop = (SecurityLimitClosePop) new XPopup.Builder(mContext)
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .asCustom(new SecurityLimitClosePop(mContext));
        securityLimitClosePop.show();
    }

    private void showLoginOutPop() {
        ConfirmDialog dialog = new ConfirmDialog(mContext, "退出登录");
        // The logout request and the analytics event run only when the user confirms; cancelling
        // does nothing.
        dialog.setOnSureListener(() -> {
            auth_logout();
            UmEvent.onEventObject("me_set_logout", "设置-退出登录", "设置-退出登录");
        });
        dialog.show();
    }

    /**
     * Flips the stored flag and the icon together: a stored "close" becomes "open" with the on
     * icon, and any other value, null included, becomes "close" with the off icon.
     */
    private void showNotiSwichView() {
        if ("close".equals(Shareds.getInstance().getNotiAccount())) {
            ivnotiswich.setImageResource(R.mipmap.yuying_on);
            Shareds.getInstance().setNotiAccount("open");
        } else {
            ivnotiswich.setImageResource(R.mipmap.yuying_off);
            Shareds.getInstance().setNotiAccount("close");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Fetches agreement data and stores it in SpUtils only when the response, its body and its
     * data are all present; on error the base callback runs and nothing is stored.
     */
    public void getAgreementUrl() {
        OkGo.<LzyResponse<AgreementBean>>post(ApiUrls.GET_AGREEMENT_URL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AgreementBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<AgreementBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AgreementBean>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            SpUtils.INSTANCE.setAgreementBean(response.body().data);
                        }
                    }
                });
    }

    @Override
    protected void init() {
        // Registered here so that messageEvent receives events while this screen exists.
        EventBus.getDefault().register(this);
        // Matches showNotiSwichView: only a stored value of exactly "close" shows the off icon,
        // and any other value, or none, shows the on icon.
        if ("close".equals(Shareds.getInstance().getNotiAccount())) {
            ivnotiswich.setImageResource(R.mipmap.yuying_off);
        } else {
            ivnotiswich.setImageResource(R.mipmap.yuying_on);
        }

        // The row is shown only when cached user info exists and its gender is 0; with no cached
        // info it stays hidden.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            llzfdashan.setVisibility(View.VISIBLE);
        } else {
            llzfdashan.setVisibility(View.GONE);
        }
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes ahead only when ClickUtils.isFastClick() returns true; otherwise
                // it is dropped.
                if (!ClickUtils.isFastClick()) return;
                showLoginOutPop();
            }
        });


        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) return;

                Intent intent = new Intent(mContext, BlackListActivity.class);
                SettingActivity.this.startActivity(intent);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvqsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(SecurityLimitActivity.class);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus messageEventBus) {
        // Ignored once mContext is null. Only the KQQSNMS_EVENT tag opens the popup, and delivery
        // happens on the main thread because the popup touches views.
        if (mContext == null) return;
        if ("KQQSNMS_EVENT".equals(messageEventBus.getTag())) {
            showLockQsnPop();
        }
    }

    @Override
    @OnClick({R.id.tv_sys_setting, R.id.tvsetsayhello, R.id.tvaccountserc, R.id.tvaboutapp, R.id.tvplayprice, R.id.ivnotiswich, R.id.tvsettingfecebeaut})
    public void onClick(View v) {
        // Handles clicks for the ids listed in @OnClick, which the generated binding forwards
        // here; tv_logout, tv_black, iv_back and tvqsn are not in that list and use the listeners
        // set in init.
        switch (v.getId()) {
            case R.id.ivnotiswich:
                showNotiSwichView();
                break;
            case R.id.tvsetsayhello:
                ActivityUtils.startActivity(SayHelloSettingActivity.class);
                break;
            case R.id.tv_sys_setting:
                ActivityUtils.startActivity(NoticeSettingActivity.class);
                break;
            case R.id.tvaccountserc:
                ActivityUtils.startActivity(BindOtherAccountActivity.class);
                break;
            case R.id.tvplayprice:
                ActivityUtils.startActivity(ChargeSettingActivity.class);
                break;
            case R.id.tvsettingfecebeaut:
                FaceSettingActivity.toActivity(mContext);
                break;
            case R.id.tvaboutapp:
                ActivityUtils.startActivity(AboutAppActivity.class);
                // The agreement request starts after AboutAppActivity has been launched, so its
                // result may be stored after that screen is already open.
                getAgreementUrl();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
