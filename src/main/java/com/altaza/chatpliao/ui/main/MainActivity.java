/*
 * Hosts the four-tab main screen and much of the behaviour attached to it. It builds the pager and
 * tab bar, connects Rong IM and Agora, and loads the agreement, user profile, app config and
 * teen-mode state. It routes EventBus events and MessageEvent observer updates to dialogs, tab
 * switches and unread-badge refreshes. Connection state lives in connNum and isRongYunLogin, which
 * limit reconnect attempts and gate unread-count queries. A greeting batch goes from
 * QuickChatEvent through a storage-permission step into startAddChatBean, which staggers targets
 * by one second; image, voice and video items go to download callbacks that cache the file here
 * and post a send task back on mChatHandler.
 */
package com.altaza.chatpliao.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.config.AppGlobals;
import com.altaza.chatpliao.bean.TabEntity;
import com.altaza.chatpliao.bean.accost.AccostExtraBean;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.base.httpbean.AgreementBean;
import com.altaza.chatpliao.bean.base.httpbean.AppConfigInfoBean;
import com.altaza.chatpliao.bean.home.LeakCallBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.me.CheckQsnBean;
import com.altaza.chatpliao.bean.message.CallBean;
import com.altaza.chatpliao.bean.message.MaleOnline;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.agora.CallState;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.databinding.ActivityMainBinding;
import com.altaza.chatpliao.dialog.ConfirmDialog;
import com.altaza.chatpliao.dialog.LogOutDialog;
import com.altaza.chatpliao.dialog.MissCallDialog;
import com.altaza.chatpliao.dialog.OnlineDialog;
import com.altaza.chatpliao.dialog.SecurityLimitClosePop;
import com.altaza.chatpliao.dialog.SecurityLimitPop;
import com.altaza.chatpliao.dialog.TwoButtonDialog;
import com.altaza.chatpliao.dialog.UnReadMsgDialog;
import com.altaza.chatpliao.dialog.yhVideo.SysCommPop;
import com.altaza.chatpliao.event.CallEvaluateEvent;
import com.altaza.chatpliao.event.CompleteHeadEvent;
import com.altaza.chatpliao.event.CompressHeadEvent;
import com.altaza.chatpliao.event.FirstCallPayEvent;
import com.altaza.chatpliao.event.GetUserInfoEvent;
import com.altaza.chatpliao.event.LeakCallEvent;
import com.altaza.chatpliao.event.LoginOutEvent;
import com.altaza.chatpliao.event.MainTabEvent;
import com.altaza.chatpliao.event.MessageRefreshEvent;
import com.altaza.chatpliao.event.ReadMsgEvent;
import com.altaza.chatpliao.event.ShowUnreadDialogEvent;
import com.altaza.chatpliao.event.TaskActionEvent;
import com.altaza.chatpliao.eventbean.ChatAutoBean;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.eventbean.QuickChatBean;
import com.altaza.chatpliao.bean.db.ConversationBean;
import com.altaza.chatpliao.fragment.HomeFragment;
import com.altaza.chatpliao.update.AppUpdater;
import com.altaza.chatpliao.update.WeakHandler;
import com.altaza.chatpliao.listener.CallStateCallback;
import com.altaza.chatpliao.reminder.DailyReminderPrefs;
import com.altaza.chatpliao.reminder.LocationLimitPrefs;
import com.altaza.chatpliao.reminder.LocationManager;
import com.altaza.chatpliao.ui.evaluate.activity.CallEvaluateActivity;
import com.altaza.chatpliao.ui.home.UserEditInfoActivity;
import com.altaza.chatpliao.ui.identity.IdentityCardActivity;
import com.altaza.chatpliao.ui.identity.IdentityCenterActivity;
import com.altaza.chatpliao.ui.identity.IdentityHeadActivity;
import com.altaza.chatpliao.ui.login.BindPhoneActivity;
import com.altaza.chatpliao.ui.login.LoginActivity;
import com.altaza.chatpliao.ui.me.activity.PayMoneyActivity;
import com.altaza.chatpliao.ui.message.fragment.MessageNewFragment;
import com.altaza.chatpliao.ui.video.VideoCallActivity;
import com.altaza.chatpliao.ui.voice.SoundCallActivity;
import com.altaza.chatpliao.ui.web.CommonWebViewActivity;
import com.altaza.chatpliao.utils.AppShortCutUtil;
import com.altaza.chatpliao.utils.AppUtil;
import com.altaza.chatpliao.utils.AudioPlayManager;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.DownLoadUtils;
import com.altaza.chatpliao.utils.GlideLoader;
import com.altaza.chatpliao.utils.LoadingDialogUtil;
import com.altaza.chatpliao.utils.MessageUtils;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.RongPushReceiver;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SpUtils;
import com.altaza.chatpliao.utils.bytedance.ByteDanceGuiyin;
import com.altaza.chatpliao.utils.kuaishou.TurboAgentGuiyin;
import com.altaza.chatpliao.vestday.fragments.MeFragment;
import com.altaza.chatpliao.vestday.fragments.MyplDynamicFragment;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garnevik.wchat.mvvm.view.BaseActivity;
import com.garnevik.wchat.mvvm.view.status.LoadingStatus;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.common.ToastUtil2;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.lcw.library.imagepicker.ImagePicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements Observer {
    /**
     * Created while the activity is constructed on the main thread, so greeting runnables and the
     * download callbacks' send tasks all run on the main looper. onDestroy removes every callback
     * on it, which drops any greeting or send task still queued.
     */
    Handler mChatHandler = new Handler();

    /**
     * Request code given to ImagePicker in getImage and matched in onActivityResult to pick up the
     * chosen image paths.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE_MORE = 102;

    private List<String> tags = new ArrayList<>();
    /**
     * Counts reconnect attempts. reConnectIM calls loginIM only while this is at most 5. A
     * successful connect, the CONNECTED status, ordinal 1 on the core listener, onResume,
     * onRestart and setIMStatusListener all put it back to 0.
     */
    private int connNum = 0;
    //显示退出应用
    private long exitTime = 0;
    /**
     * Guards getUserInfo against overlapping requests: it is set before the request and cleared
     * again in both onError and onFinish.
     */
    private boolean isLoadUserInfo;
    /**
     * Same in-flight guard for the missed-call request in setLeakCallEvent, cleared in that
     * request's onFinish.
     */
    private boolean isLoadMissCall;
    /**
     * Becomes true only when update receives CONNECTED. Until then getMessageCount returns without
     * asking Rong IM for unread counts.
     */
    private boolean isRongYunLogin;
    /**
     * Held so kickedOffline reuses one logout dialog instead of stacking new ones, and so
     * onDestroy can dismiss it if it is showing.
     */
    private LogOutDialog mLogOutDialog;
    /**
     * Replaced by each male-online update in update. onDestroy only sees and dismisses the most
     * recent instance.
     */
    private OnlineDialog onlineDialog;
    /**
     * Built on the first mSysCommPop call and reused for every later location prompt.
     */
    private SysCommPop sysCommPop;


    /**
     * Filled by initMainTab and read by MyPagerAdapter. The list index is the page index that
     * setMainIndex and isMsgIndex rely on: 0 home, 1 dynamic, 2 message, 3 me.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles. The two icon arrays below must have the same length and order, because
     * initMainTab reads all three with the same index i.
     */
    private String[] mTitles = {"陪聊", "广场", "消息", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.iv_home_tab_one_n, R.mipmap.iv_home_tab_two_n,
            R.mipmap.iv_home_tab_four_n, R.mipmap.iv_home_tab_five_n};
    private int[] mIconSelectIds = {
            R.mipmap.iv_home_tab_one_s, R.mipmap.iv_home_tab_two_s,
            R.mipmap.iv_home_tab_four_s, R.mipmap.iv_home_tab_five_s};
    /**
     * Empty until initMainTab runs. getMessageCount treats an empty list as "no tab bar yet" and
     * returns before touching any badge.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Lock popup, created lazily. It is shown by checkQSN when switchs is 1 and by the
     * KQQSNMS_EVENT bus tag.
     */
    private SecurityLimitClosePop securityLimitClosePop;
    /**
     * Tip popup, created lazily. It is shown only while the SHOW_QSN_AGREEMENT preference is
     * false.
     */
    private SecurityLimitPop securityLimitPop;

    @Override
    protected int onBindLayout() {
        return R.layout.activity_main;
    }

    /**
     * Wraps the caller's callback in an anonymous one that forwards both outcomes unchanged. The
     * caller receives exactly the error response or downloaded file that DownLoadUtils.downFile
     * reports.
     */
    private void DownLoadFile(String url, DownLoadUtils.onCallBack callback) {
        DownLoadUtils.downFile(url, new DownLoadUtils.onCallBack() {
            @Override
            public void onError(Response<File> response) {
                callback.onError(response);
            }

            @Override
            public void onSuccess(File t) {
                callback.onSuccess(t);
            }
        });
    }


    /**
     * The last downloaded media file of each kind, shared by every target of one greeting batch.
     * startAddChatBean sets them back to null. Once a download has finished, later targets that
     * send the same URL reuse the file instead of downloading it again.
     */
    File videoFile;

    File soundFile;

    File imageFile;

    /**
     * Starts from the application context. That context has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is required for startActivity to work.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * Opens identity card verification. The real_person task action leads here.
     */
    private void toBindCardActivity() {
        Intent mIntent = new Intent(MainActivity.this, IdentityCardActivity.class);
        startActivity(mIntent);
    }

    @Override
    protected void initView() {
        // A blocked user is sent back here with "logout" (userBlockedByAdmin): sign in again instead.
        if (getIntent().getBooleanExtra("logout", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returning here skips SDK, tab, push and IM setup for this instance. initData also
            // returns early because isFinishing is now true.
            return;
        }

        mImmersionBar.fitsSystemWindows(false).keyboardEnable(false).fullScreen(true).statusBarDarkFont(true).init();
        // Writes AGREE_REGISTER_XY as true every time this screen initialises.
        SpUtils.put("AGREE_REGISTER_XY", true);

        // Runs MyApplication.initSDK before the push, tab and IM setup that follows.
        MyApplication.getInstance().initSDK();


        // The static flag is cleared before the call, so the HMS Core update request runs once for
        // each time the flag is raised.
        if (RongPushReceiver.needUpdate) {
            RongPushReceiver.needUpdate = false;
            RongPushClient.resolveHMSCoreUpdate(this);
        }

        // Message 0 on weakHandler runs AppUpdater.updateDiy after 2.5 s, unless the activity is
        // finishing by then.
        weakHandler.sendEmptyMessageDelayed(0, 2500);
        getOpenWakeUp();


        // Cancels the notification with id 1. onNewIntent does the same for every later intent.
        clearNotify();

        // The tabs are built before anything that reads mTabEntities or mBinding.vpMain, such as
        // getMessageCount and setMainIndex.
        initMainTab();
        // This only schedules a LeakCallEvent 3 s later. The missed-call request itself runs in
        // setLeakCallEvent.
        showMissCallDialog();

        clearStatus();
        // Adds the device identifiers as OkGo common params, so every request sent afterwards
        // carries them.
        initSthID();
        ByteDanceGuiyin.init(mByteContext, mActivity);

    }

    /**
     * Asks the server for a video redial to CallState.lastHostUserId. On success it starts the
     * Agora video call with the returned user, face-support flag and jHConfig; server error codes
     * are turned into dialogs.
     */
    private void callVideo() {
        // The loading dialog is closed first in both onSuccess and onError, so neither path leaves
        // it on screen.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "加载中");
        PostRequest<LzyResponse<CallBean>> request = OkGo.<LzyResponse<CallBean>>post(ApiUrls.VIDEO_CALL).params("host_user_id", CallState.lastHostUserId + "");
        // Unlike the other requests here, this one is tagged with the application instance, so an
        // OkGo cancel by this activity's tag does not match it.
        request.tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Each missing piece (context, response, data, user_info) ends the
                        // callback silently, and no call is started.
                        if (mContext == null) {
                            return;
                        }

                        if (response == null) {
                            return;
                        }
                        if (response.body().data == null) {
                            return;
                        }
                        if (response.body().data.getUser_info() == null) {
                            return;
                        }

                        // support_face must equal 1 to enable face support; 0 or any other value
                        // disables it for this call.
                        AgoraProxy.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                        AgoraProxy.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_SOURCE_REDIAL, response.body().data.jHConfig);

                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Only MyServerException carries a server code. Any other exception, and
                        // any code not listed below, falls back to JsonCallback's own onError.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            // Code 100010 offers BindPhoneActivity. Codes 100007, 100008 and
                            // 100009 each offer PayMoneyActivity through an identical dialog.
                            // Codes 100013 and 100014 only show the server message.
                            if (exception.getCode() == 100010) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
                                dialog.setOkText("去绑定");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (exception.getCode() == 100007) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, PayMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (exception.getCode() == 100008) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, PayMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (exception.getCode() == 100013) {
                                // TwoButtonDialog showing only the server message. For 100013 the
                                // cancel button is relabelled; 100014 keeps its default label.
                                TwoButtonDialog dialog = new TwoButtonDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
                                dialog.setCancalText("确定");
                                dialog.show();
                            } else if (exception.getCode() == 100009) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, PayMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (exception.getCode() == 100014) {
                                TwoButtonDialog dialog = new TwoButtonDialog(mContext, "温馨提示");
                                dialog.setShowHint(exception.getMsg());
                                dialog.show();
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * Voice counterpart of callVideo: posts to SOUND_CALL for CallState.lastHostUserId and starts
     * the call only when the returned permit is exactly 1. It shows no loading dialog and is
     * tagged with this activity.
     */
    public void index_call() {
        PostRequest<LzyResponse<CallBean>> request = OkGo.<LzyResponse<CallBean>>post(ApiUrls.SOUND_CALL).params("host_user_id", CallState.lastHostUserId + "");
        request.tag(this).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                if (response.body().data == null) {
                    return;
                }
                // A permit of 0 or any value other than 1 ends here without starting a call.
                if (response.body().data.getPermit() != 1) {
                    return;
                }

                AgoraProxy.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_SOURCE_REDIAL);

            }

            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                // Same code-to-dialog mapping as the onError of callVideo.
                if (response.getException() instanceof MyServerException) {
                    MyServerException exception = (MyServerException) response.getException();
                    if (exception.getCode() == 100010) {
                        ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                        dialog.setShowHint(exception.getMsg());
                        dialog.setOkText("去绑定");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(MainActivity.this, BindPhoneActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (exception.getCode() == 100007) {
                        ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                        dialog.setShowHint(exception.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, PayMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (exception.getCode() == 100008) {
                        ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                        dialog.setShowHint(exception.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, PayMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (exception.getCode() == 100013) {
                        TwoButtonDialog dialog = new TwoButtonDialog(mContext, "温馨提示");
                        dialog.setShowHint(exception.getMsg());
                        dialog.setCancalText("确定");
                        dialog.show();
                    } else if (exception.getCode() == 100009) {
                        ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                        dialog.setShowHint(exception.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, PayMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (exception.getCode() == 100014) {
                        TwoButtonDialog dialog = new TwoButtonDialog(mContext, "温馨提示");
                        dialog.setShowHint(exception.getMsg());
                        dialog.show();
                    } else {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QuickChatEvent(QuickChatBean bean) {
        // First step of a greeting batch. Only a live activity continues to the storage-permission
        // step, which then calls startAddChatBean.
        if (mContext != null && !isDestroyed() && !isFinishing()) {
            showStoragePermissionsTipPop(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FirstCallToPayEvent(FirstCallPayEvent event) {
        if (event == null || event.getBean() == null || mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        ConversationBean conversation = event.getBean();
        LogUtils.d(" FirstCallToPayEvent -->> ");
        // When onState reports true, the callback returns and no call is set up. Only false
        // continues to the camera permission check.
        AgoraProxy.getInstance().checkCallState(new CallStateCallback() {
            @Override
            public void onState(boolean returnCall) {
                if (returnCall) {
                    return;
                }
                PermissionUtils.checkVideoPermission(MainActivity.this, granted -> {
                    if (granted) {
                        // Configures AgoraProxy for an outgoing video call to the conversation's
                        // user (call state 0, system flag 1), then opens VideoCallActivity.
                        AgoraProxy.getInstance().setSupportFace(true);
                        AgoraProxy.getInstance().setToUserId(conversation.getUser_id());
                        AgoraProxy.getInstance().setFormSystem(1);
                        AgoraProxy.getInstance().setCallState(0);
                        AgoraProxy.getInstance().setToNick(conversation.getNick_name());
                        VideoCallActivity.toActivity();
                    } else {
                        ToastUtil2.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
                    }
                });
            }
        });
    }

    private void getOpenWakeUp() {
        // Passes the launch intent to OpenInstall together with appWakeUpAdapter; the returned
        // value is only logged. onNewIntent repeats this for later intents.
        LogUtils.i(" getOpenWakeUp  wakeUp = " + OpenInstall.getWakeUp(getIntent(), appWakeUpAdapter));
    }

    /**
     * On wake-up, a non-empty channel is added to OkGo's common params, so every later request
     * carries it. The bind data is only logged.
     */
    AppWakeUpAdapter appWakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //获取渠道编号
            String channel = appData.getChannel();
            //获取绑定数据
            String data = appData.getData();
            if (!TextUtils.isEmpty(channel)) {
                HttpParams params = new HttpParams();
                params.put("channel", channel);
                OkGo.getInstance().addCommonParams(params);
            }
            LogUtils.d("onWakeUp -->> ", " channelCode = " + channel + "  ,bindData = " + data);
        }
    };

    @Override
    public void initData() {
        // True after initView has redirected a blocked user to login. Otherwise the agreement,
        // user, config and teen-mode requests all start here and finish independently, in any
        // order.
        if (isFinishing()) {
            return;
        }
        AppUtil.hideKeyInput(mActivity);
        getAgreementUrl();
        getUserInfo();
        getAppConfigInfo();
        initIM();
        checkQSN();
    }


    /**
     * Caches the agreement data in SpUtils. A missing response, body or data leaves the previously
     * cached value untouched.
     */
    public void getAgreementUrl() {
        OkGo.<LzyResponse<AgreementBean>>post(ApiUrls.AGREEMENT_URL).tag(this).execute(new JsonCallback<LzyResponse<AgreementBean>>() {

            @Override
            public void onError(Response<LzyResponse<AgreementBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<AgreementBean>> response) {
                if (response == null) return;
                if (response.body() == null) return;
                if (response.body().data == null) return;
                SpUtils.INSTANCE.setAgreementBean(response.body().data);
            }
        });
    }

    /**
     * Shows the locked popup when switchs is 1, otherwise the one-time teen mode tip
     * (showQsnTipPop). A missing body or data changes nothing.
     */
    private void checkQSN() {
        OkGo.<LzyResponse<CheckQsnBean>>post(ApiUrls.CHECK_QSN)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CheckQsnBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CheckQsnBean>> response) {
                        if (response == null) return;
                        if (response.body() == null) return;
                        if (response.body().data == null) return;
                        // Only a switchs value of exactly 1 locks; 0 or any other value shows the
                        // tip path.
                        if (1 == response.body().data.switchs) {
                            showLockQsnPop();
                        } else {
                            showQsnTipPop();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CheckQsnBean>> response) {
                        super.onError(response);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(TaskActionEvent event) {
        if (mContext == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        LogUtils.i("  onTaskEvent -->> " + event.getAction());
        // Maps a task action string to a screen or tab. Unknown actions match no case and do
        // nothing.
        switch (event.getAction()) {
            case "moment":
                setMainIndex("dynamic");
                break;
            case "invite":
                // Without a cached profile there is no invite link to open, so the action is
                // dropped.
                if (Shareds.getInstance().getMyInfo() == null) {
                    break;
                }
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                intent.putExtra("title", "邀请有奖");
                mContext.startActivity(intent);
                break;
            case "recharge":
                Intent goPhoneApp = new Intent(mContext, PayMoneyActivity.class);
                mContext.startActivity(goPhoneApp);
                break;
            case "verify":
                Intent gocall = new Intent(mContext, IdentityCenterActivity.class);
                mContext.startActivity(gocall);
                break;
            case "profile":
                //完善资料
                UserEditInfoActivity.toActivity(mContext);
                break;
            case "fix_profile":
                //编辑个人主页
                UserEditInfoActivity.toActivity(mContext);
                break;
            // msg_back and say_hi share one case and both switch to the message tab.
            case "msg_back":
            case "say_hi":
                //聊天界面
                setMainIndex("msg");
                break;
            case "real_person":
                toBindCardActivity();
                break;
            case "real_avatar":
                // 照片审核
                IdentityHeadActivity.toActivity(mContext);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvaluateEvent(CallEvaluateEvent event) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        showEvaluateActivity();
    }

    private void showEvaluateActivity() {
        // Only a cached profile with a non-zero gender leads to the evaluation screen. A gender of
        // 0 or no profile skips it.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
            CallEvaluateActivity.toActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUnreadDialogEvent(ShowUnreadDialogEvent event) {
        if (mContext == null || isFinishing() || isDestroyed() || event.getConversation() == null) {
            return;
        }
        LogUtils.i(" onShowUnreadDialogEvent -->> ");
        // The dialog opens only for a conversation with a non-empty avatar. A conversation without
        // one shows nothing.
        if (event.getConversation() != null && !TextUtils.isEmpty(event.getConversation().getAvatar())) {
            new UnReadMsgDialog(mContext, event.getConversation()).show();
        }
    }

    private void getAppConfigInfo() {
        // NO_CACHE makes every launch read fresh config. The config supplies clear_msg_minutes and
        // the image, voice and video asset hosts.
        PostRequest<LzyResponse<AppConfigInfoBean>> request = OkGo.<LzyResponse<AppConfigInfoBean>>post(ApiUrls.APP_CONFIG_INFO).cacheMode(CacheMode.NO_CACHE);
        request.tag(this).execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed() || isDestroyed()) {
                    return;
                }
                if (response == null || response.body().data == null) {
                    return;
                }
                AppConfigInfoBean bean = response.body().data;
                // A value of 0 or below keeps whatever AppGlobals.clearMsgMinutes already holds.
                if (bean.getClear_msg_minutes() > 0) {
                    AppGlobals.clearMsgMinutes = bean.getClear_msg_minutes();
                }
                // Without an asset_host block, all three keys get the same fixed hosts that
                // onError writes.
                if (response.body().data == null || response.body().data.getAsset_host() == null) {
                    SpUtils.put("image", "http://images.example/");
                    SpUtils.put("voice", "http://audio.example/");
                    SpUtils.put("video", "http://audio.example/");
                } else {
                    SpUtils.put("image", response.body().data.getAsset_host().getImage());
                    SpUtils.put("voice", response.body().data.getAsset_host().getVoice());
                    SpUtils.put("video", response.body().data.getAsset_host().getVideo());
                }
            }

            @Override
            public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                // The fixed hosts are written after the base error handling, so media keys still
                // hold a host when the config call fails.
                super.onError(response);
                SpUtils.put("image", "http://images.example/");
                SpUtils.put("voice", "http://audio.example/");
                SpUtils.put("video", "http://audio.example/");

            }
        });
    }

    /**
     * 初始化广场和聊和消息和我的的fragment
     */
    private void initMainTab() {
        // A limit of 4 with four pages keeps every page's fragment alive, so switching tabs never
        // recreates a fragment.
        mBinding.vpMain.setOffscreenPageLimit(4);
        // Clearing first keeps the list at exactly four fragments, in the order the tab indices
        // expect.
        mFragments.clear();
        mFragments.add(new HomeFragment());
        mFragments.add(new MyplDynamicFragment());
        mFragments.add(new MessageNewFragment());
        mFragments.add(new MeFragment());

        // Each TabEntity takes the selected icon before the unselected one, both read at the same
        // index i.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mBinding.mtabLayout.setTabData(mTabEntities);
        mBinding.mtabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mBinding.vpMain.setCurrentItem(position);
                // Selecting the message tab also posts MainTabEvent("msg"), the me tab
                // MainTabEvent("me") (MeFragment's guide list and avatar prompt).
                if (2 == position) {
                    EventBus.getDefault().post(new MainTabEvent("msg"));
                } else if (3 == position) {
                    EventBus.getDefault().post(new MainTabEvent("me"));
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the home or dynamic tab posts a refresh tag for that page.
                // Reselecting the message or me tab does nothing.
                if (position == 0) {
                    EventBus.getDefault().post(new MessageEventBus("REFRESH_HOME_LDATA_EVENT", "REFRESH_HOME_LDATA_EVENT"));
                } else if (1 == position) {
                    EventBus.getDefault().post(new MessageEventBus("REFRESH_HOME_DYDATA_EVENT", "REFRESH_HOME_DYDATA_EVENT"));
                }
            }
        });
        mBinding.vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes the pager instead of tapping a
                // tab, and also after setMainIndex moves the pager.
                mBinding.mtabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBinding.vpMain.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mBinding.vpMain.setCurrentItem(0);

    }

    /**
     * 初始化融云
     */
    private void initIM() {
        MessageEvent.getInstance();
        // Registers this activity as an observer of MessageEvent, so update receives its messages,
        // EventBean items and connection states until onDestroy deletes the observer.
        MessageEvent.getInstance().addObserver(this);
        // The Rong IM connect and the Agora login both run here, from the stored IM token and IM
        // account.
        loginIM();
        AgoraProxy.getInstance().login(Shareds.getInstance().getImAccount());
        // initFU runs only when no video manager exists yet, so the repeated initIM calls from
        // onNewIntent do not run it again.
        if (MyApplication.getInstance().videoManager() == null) {
            MyApplication.getInstance().initFU();
        }
        // Message 1 registers the core connection listener one second later, through
        // setIMStatusListener.
        weakHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * 设置融云监听
     */
    public void setIMStatusListener() {
        // Resets the retry count, creates the listener on the first call and registers it. The
        // listener switches on the status ordinal: 1 resets connNum, 5 shows a token-expired
        // toast, and 3, 4, 8 and 9 try a reconnect; other ordinals are ignored.
        connNum = 0;
        if (connectionStatusListener == null) {
            connectionStatusListener = new IRongCoreListener.ConnectionStatusListener() {
                @Override
                public void onChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                    // 按连接状态的序号处理
                    switch (connectionStatus.ordinal()) {
                        case 1:
                            connNum = 0;
                            break;
                        case 5:
                            ToastUtil2.showToast("im Token 过期,请重新登录");

                            break;
                        case 3:
                        case 4:
                        case 8:
                        case 9:
                            reConnectIM();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        // Reusing one listener object lets removeConnectionStatusListener detach it in onDestroy
        // by the same reference.
        RongCoreClient.addConnectionStatusListener(connectionStatusListener);
    }

    /**
     * 移除融云监听
     */
    private void removeConnectionStatusListener() {
        // Nothing is registered, and so nothing is removed, if message 1 never ran.
        if (connectionStatusListener != null) {
            RongCoreClient.removeConnectionStatusListener(connectionStatusListener);
        }
    }


    /**
     * 连接融云
     */
    public void loginIM() {

        // MessageEvent becomes Rong's connection-status listener. update handles the
        // ConnectionStatus values that arrive through MessageEvent's observable.
        RongIMClient.setConnectionStatusListener(MessageEvent.getInstance());
        // An empty token is only logged. No connect is attempted and connNum is not reset.
        if (TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
            LogUtils.i(" 融云连接 loginIM -->> im_Token = null");
        }
        if (!TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
            RongIMClient.connect(Shareds.getInstance().getIm_Token(), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    LogUtils.d(" 融云连接  onSuccess");
                    // A successful connect resets the retry count and posts MessageRefreshEvent
                    // for its subscribers.
                    connNum = 0;
                    EventBus.getDefault().post(new MessageRefreshEvent());
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode e) {
                    LogUtils.d(" 融云连接  onError = " + e.toString());
                    if (e != null) {
                        e.toString().equals("RC_CONN_TOKEN_INCORRECT");
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                    LogUtils.d(" 融云连接  onSuccess");
                }

            });
        }
    }

    /**
     * 重连融云
     */
    private void reConnectIM() {
        // Allows six attempts per reset. With connNum from 0 to 5, loginIM runs; after that
        // connNum keeps counting but nothing happens until something sets it back to 0. Example:
        // the seventh call in a row sees connNum 6 and only increments it.
        if (5 >= connNum) {
            loginIM();
        }
        connNum++;
    }

    /**
     * 请求用户信息
     */
    private void getUserInfo() {
        // Skips the call while a request is in flight. Because both onError and onFinish clear the
        // flag, a failed or finished call allows the next one.
        if (isLoadUserInfo) {
            return;
        }
        isLoadUserInfo = true;
        PostRequest<LzyResponse<LoginBean.UserInfoBean>> request = OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.USER_INFO).cacheMode(CacheMode.NO_CACHE);
        request.tag(this).execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                Shareds.getInstance().setMyInfo(response.body().data);
                // The profile is read back from Shareds after storing. CrashReport gets a user id
                // only when that profile exists and has a non-empty user_profile_id.
                final LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
                if (userInfoBean != null) {
                    if (!TextUtils.isEmpty(userInfoBean.getUser_profile_id())) {
                        CrashReport.setUserId(userInfoBean.getUser_profile_id());
                    }
                }

            }

            @Override
            public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                super.onError(response);
                isLoadUserInfo = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoadUserInfo = false;
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(GetUserInfoEvent event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        getUserInfo();
    }

    /**
     * 切换tab
     */
    public void setMainIndex(String type) {
        // Posts MainTabEvent for every type, including types the switch does not know. Only main,
        // dynamic, msg and me move the pager, to pages 0, 1, 2 and 3; the page listener then
        // updates the tab bar.
        EventBus.getDefault().post(new MainTabEvent(type));
        switch (type) {
            case "main":
                mBinding.vpMain.setCurrentItem(0);
                break;
            case "dynamic":
                mBinding.vpMain.setCurrentItem(1);
                break;
            case "me":
                mBinding.vpMain.setCurrentItem(3);
                break;
            case "msg":
                mBinding.vpMain.setCurrentItem(2);
                break;

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        LogUtils.i("  LoginOutEvent -->>");
        if (isFinishing() || isDestroyed() || mContext == null) {
            return;
        }
        // A bus logout uses type 1. A kick by another client, seen in update, uses type 0.
        kickedOffline(1);
    }

    /**
     * 挤下线
     */
    public void kickedOffline(int type) {
        // One dialog instance lasts for the activity's lifetime: its type is fixed by the first
        // call, and later calls only reshow it if hidden. Example: after kickedOffline(0), a later
        // kickedOffline(1) reshows the type-0 dialog.
        if (mLogOutDialog == null) {
            mLogOutDialog = new LogOutDialog(MainActivity.this, type);
            mLogOutDialog.show();
        } else {
            if (!mLogOutDialog.isShowing()) {
                mLogOutDialog.show();
            }
        }
    }

    public boolean isMsgIndex() {
        if (mBinding.vpMain != null) {
            // True only when the pager shows the message page, index 2.
            if (mBinding.vpMain.getCurrentItem() == 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge refresh runs on every resume, but getMessageCount returns early until Rong has
        // reported CONNECTED.
        getMessageCount();
        // Throttles profile reloads to at most one per 15 s of resumes. loadInfoTime starts at 0,
        // so the first resume always loads.
        if ((System.currentTimeMillis() - loadInfoTime) > 15 * 1000) {
            loadInfoTime = System.currentTimeMillis();
            getUserInfo();
        }
        // Resetting before reConnectIM starts a fresh set of six attempts. This call is the first
        // of them, so loginIM runs on every resume whenever a token is stored.
        connNum = 0;
        reConnectIM();
    }

    /**
     * 开始定位
     */
    private void getLocationInfo() {
        // Starts location updates; onDestroy stops them.
        LocationManager.getInstance().startLocaltion();
    }

    /**
     * 获取相册
     */
    private void getImage() {
        // Opens the picker only after the camera and picture permissions are granted. The chosen
        // paths come back in onActivityResult under REQUEST_CODE_CHOOSE_IMAGE_MORE.
        PermissionUtils.checkCamaerAndPicPermission(mContext, granted -> {
            if (granted) {
                ImagePicker.getInstance()
                        .setTitle("图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(0)
                        .setShowOriginal(false)
                        .setImageLoader(new GlideLoader())
                        .start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE);
            } else {
                ToastUtil2.showToast(CallConstants.PICTURE_PERMISSION_DENIED_TIP);
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteHeadEvent(CompleteHeadEvent event) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        // An avatar-completion request opens the picker; its result is forwarded as a
        // CompressHeadEvent in onActivityResult.
        getImage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus bus) {
        if (mContext == null) {
            return;
        }
        if ("PAY_DG_SUCCESS_EVENT".equals(bus.getTag())) {

            // The redial prompt appears only when the call state is -1, needCallBack is set, a
            // last host id exists and neither call screen is on top. needCallBack is then cleared,
            // so the prompt shows once until it is set again.
            if (AgoraProxy.getInstance().getCallState() == -1 && CallState.needCallBack) {
                if ((CallState.lastHostUserId != 0) && !(ActivityUtils.getTopActivity() instanceof VideoCallActivity) && !(ActivityUtils.getTopActivity() instanceof SoundCallActivity)) {
                    showCallBackDialog();
                    CallState.needCallBack = false;
                }
            }
        }
        // The tag checks are separate ifs, but each compares the same single tag string, so at
        // most one branch runs per bus message.
        if ("KQQSNMS_EVENT".equals(bus.getTag())) {
            showLockQsnPop();
        }

        if ("SHOW_LOCATION_POP_YIP_EVENT".equals(bus.getTag())) {
            showLocationPermissionsTipPop();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a non-empty selectItems list is forwarded. A cancelled pick,
        // missing data or an empty list does nothing.
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE_MORE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            ArrayList<String> picPaths = data.getStringArrayListExtra("selectItems");
            if (picPaths == null) {
                return;
            }
            if (picPaths.size() == 0) {
                return;
            }
            EventBus.getDefault().post(new CompressHeadEvent(picPaths));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLeakCallEvent(LeakCallEvent event) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        // A second LeakCallEvent while the request is in flight is ignored. The flag is cleared in
        // onFinish after either outcome.
        if (isLoadMissCall) {
            return;
        }

        isLoadMissCall = true;
        PostRequest<LzyResponse<LeakCallBean>> request = OkGo.<LzyResponse<LeakCallBean>>post(ApiUrls.LEAK_CALL);
        request.tag(this).execute(new JsonCallback<LzyResponse<LeakCallBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LeakCallBean>> response) {
                if (mContext == null || isDestroyed() || isFinishing()) {
                    return;
                }
                if (response == null) {
                    return;
                }
                if (response.body().data == null) {
                    return;
                }
                if (response.body().data.getList() == null) {
                    return;
                }
                if (response.body().data.getList().size() == 0) {
                    return;
                }
                // One MissCallDialog opens per entry. Example: three missed calls open three
                // dialogs at once, stacked.
                for (LeakCallBean.ListBean listBean : response.body().data.getList()) {
                    MissCallDialog dialog = new MissCallDialog(MainActivity.this, listBean);
                    dialog.show();
                }
            }

            @Override
            public void onError(Response<LzyResponse<LeakCallBean>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoadMissCall = false;

            }


        });

    }

    /**
     * 设置未读消息数量
     */
    public void setRedNum(int num) {
        LogUtils.i(" setRedNum  count =  " + num);
        // Pushes the unread total to the launcher icon badge through AppShortCutUtil.
        AppShortCutUtil.setCount(num, this);
    }


    /**
     * 获取未读消息数量
     */
    public void getMessageCount() {
        // Requires the tab bar to exist and Rong to have reported CONNECTED. Otherwise it returns
        // without changing any badge.
        if (mTabEntities.size() <= 0) {
            return;
        }

        LogUtils.i("getMessageCount", isRongYunLogin);
        if (!isRongYunLogin) {
            return;
        }
        //System类型的会话
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {

                LogUtils.i("getMessageCount -->> 消息未读数 onSuccess = " + integer);
                // The count covers system and private conversations together. Above 0 it shows on
                // tab 2; otherwise that badge is hidden. The launcher badge receives the count
                // either way, 0 included.
                if (integer > 0) {
                    mBinding.mtabLayout.showMsg(2, integer);
                    mBinding.mtabLayout.setMsgMargin(2, -5, 5);
                    setRedNum(integer);
                } else {
                    setRedNum(integer);
                    mBinding.mtabLayout.hideMsg(2);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LogUtils.i("getMessageCount -->>  onError = " + e);
            }
        }, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //重新登录，获取消息token登录
        initIM();
        clearNotify();

        // Each new intent is handed to OpenInstall, as initView does for the launch intent.
        OpenInstall.getWakeUp(intent, appWakeUpAdapter);

        // Only while the call state is 1: switch to the home page. If checkCallState then confirms
        // a call and a local or remote invitation exists, the call screen opens again.
        if (AgoraProxy.getInstance().getCallState() == 1) {
            //如果是通话中
            setMainIndex("main");
            //先查询是否是通话中
            AgoraProxy.getInstance().checkCallState(new CallStateCallback() {
                @Override
                public void onState(boolean returnCall) {
                    if (mContext == null && isDestroyed() || isFinishing()) {
                        return;
                    }
                    LogUtils.d(" isCalling -->> " + returnCall);
                    if (returnCall && (AgoraProxy.getInstance().getRemoteInvitation() != null || AgoraProxy.getInstance().getLocalInvitation() != null)) {
                        // Any call type other than CALL_TYPE_SOUND opens the video screen.
                        if (AgoraProxy.getInstance().getCallType() == CallConstants.CALL_TYPE_SOUND)
                            SoundCallActivity.toActivity();//语音
                        else
                            VideoCallActivity.toActivity();//视频
                    }
                }
            });
        }

    }

    /**
     * 再按一次返回桌面
     */
    @Override
    public void onBackPressed() {

        // A showing loading state consumes the back press and clears it. Otherwise two presses
        // within 2000 ms disconnect Rong and move the task to the back without finishing. Example:
        // presses at 0 and 1500 ms leave; presses at 0 and 2500 ms only toast twice.
        if (mBaseLoadService.getCurrentCallback() == LoadingStatus.class) {
            clearStatus();
        } else {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtil2.showToast("再按一次返回桌面");
                exitTime = System.currentTimeMillis();
            } else {
                RongIMClient.getInstance().disconnect();
                // The activity is not destroyed here, so its observers and listeners stay
                // registered.
                moveTaskToBack(true);
            }

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback whenever the screen leaves the foreground; an exception from the
        // player is only printed.
        stopAudio();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Unlike onResume, this reloads the profile without the 15 s throttle (the in-flight guard
        // still applies) and restarts the reconnect count.
        getUserInfo();
        connNum = 0;
        reConnectIM();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialogs that are still showing. It then detaches from MessageEvent, drops
        // every queued greeting and send task, stops location, disconnects Rong and removes the
        // core listener, all before the base class tears down.
        if (mLogOutDialog != null) {
            if (mLogOutDialog.isShowing()) {
                mLogOutDialog.dismiss();
            }
        }
        if (onlineDialog != null) {
            if (onlineDialog.isShowing()) {
                onlineDialog.dismiss();
            }
        }
        this.appWakeUpAdapter = null;
        MessageEvent.getInstance().deleteObserver(this);
        mChatHandler.removeCallbacksAndMessages(null);
        LocationManager.getInstance().stopLocaltion();
        RongIMClient.getInstance().disconnect();
        removeConnectionStatusListener();
        super.onDestroy();
    }

    private void stopAudio() {
        try {
            AudioPlayManager.getInstance().stopPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only notifications from MessageEvent's observable are handled. A Rong message other than
        // a recall notification refreshes the badge; an EventBean is dispatched on its first true
        // flag; a connection status updates the login state or triggers a reconnect.
        if (o instanceof MessageEvent.MyObservable) {
            if (arg instanceof io.rong.imlib.model.Message) {//消息通知
                io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) arg;
                if ((null == message) || (message.getContent() instanceof RecallNotificationMessage)) {
                    return;
                } else {
                    getMessageCount();
                    LogUtils.i("main", "有新消息------");
                }
            } else if (arg instanceof EventBean) {
                EventBean bean = (EventBean) arg;
                // The flags are checked in this order and only the first true one acts. Example: a
                // bean with both the outline-message flag and the update-user-info flag only
                // refreshes the badge.
                if (bean.isOutLineMessage()) {
                    getMessageCount();
                } else if (bean.isUpdate_user_info()) {
                    getUserInfo();
                } else if (bean.isMsg_call_over()) {
                    getMessageCount();
                } else if (bean.isMaleOnline()) {
                    if (mContext == null) {
                        return;
                    }
                    MaleOnline maleOnline = bean.getMaleOnline();
                    // The dialog is built and stored before the second liveness check, so
                    // onlineDialog may hold a dialog that was never shown.
                    onlineDialog = new OnlineDialog(mContext, maleOnline);

                    if (mContext == null || mContext.isDestroyed() || isFinishing()) {
                        return;
                    }
                    onlineDialog.show();
                } else if (bean.getIndex()) {
                    setMainIndex("main");
                }
            } else if (arg instanceof RongIMClient.ConnectionStatusListener.ConnectionStatus) {//连接变化情况
                RongIMClient.ConnectionStatusListener.ConnectionStatus status = (RongIMClient.ConnectionStatusListener.ConnectionStatus) arg;
                // Only these four statuses act here; any other status is ignored. The core
                // listener from setIMStatusListener reacts by ordinal on its own.
                switch (status) {
                    case CONNECTED:
                        connNum = 0;
                        // The only place isRongYunLogin is set; from then on getMessageCount
                        // queries Rong.
                        isRongYunLogin = true;
                        LogUtils.d("main", "onSuccess: 登录成功===================================");
                        getMessageCount();
                        break;
                    case CONN_USER_BLOCKED:
                        userBlockedByAdmin();
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:
                        kickedOffline(0);
                        break;
                    case UNCONNECTED:
                        LogUtils.d("TAG", "update: DISCONNECTED==================");
                        // UNCONNECTED goes through reConnectIM, so it counts toward the
                        // six-attempt limit.
                        reConnectIM();
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReadStatus(ReadMsgEvent event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A read-status event re-queries the unread total, so the badges drop after messages are
        // read.
        getMessageCount();
    }

    /**
     * 账号被封禁
     */
    public void userBlockedByAdmin() {
        // Logs out of Rong, removes the QQ and WEIXIN share authorisations, clears the stored
        // session, then relaunches this activity with logout set to true. initView sees that extra
        // and routes to LoginActivity.
        ToastUtil2.showToast("你被冻结使用了");
        RongIMClient.getInstance().logout();
        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, null);
        Shareds.getInstance().clear();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("logout", true);
        startActivity(intent);
        finish();
    }

    /**
     * Serves fragments straight from mFragments, so the page position equals the list index, and
     * mTitles supplies the matching title.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


    private void requestStoragePermissions(QuickChatBean bean) {
        if (mContext == null) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        // The greeting batch is sent whatever the user decides: both granted and denied end in
        // startAddChatBean, and a denial adds a toast. The rationale listener answers again(true)
        // without showing anything.
        com.altaza.chatpliao.utils.PermissionUtils.permission("STORAGE")
                .rationale(new com.altaza.chatpliao.utils.PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, com.altaza.chatpliao.utils.PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new com.altaza.chatpliao.utils.PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        //发送打招呼消息
                        startAddChatBean(bean);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        //取消也执行打招呼消息
                        ToastUtil2.showToast("您已拒绝存储权限。");
                        startAddChatBean(bean);
                    }
                })
                .theme(new com.altaza.chatpliao.utils.PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // The permission helper activity is made full screen as it is created.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();

    }

    private void showStoragePermissionsTipPop(QuickChatBean bean) {
        LogUtils.i("showPermissionsTipPop", com.altaza.chatpliao.utils.PermissionUtils.isGranted("STORAGE"));
        // With storage already granted, the batch starts at once. Otherwise a dialog explains the
        // need: confirming requests the permission and then sends, and cancelling sends straight
        // away.
        if (com.altaza.chatpliao.utils.PermissionUtils.isGranted("STORAGE")) {
            startAddChatBean(bean);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(mContext, "权限申请说明");
            dialog.setShowHint("为确保打招呼功能正常使用，请先开启存储权限（才能成功下载已经上传的语音，视频文件，然后发送，否则只能发送文字消息。）");
            dialog.setOkText("确认开启");
            dialog.setCancelText("取消");
            dialog.setOnSureListener(() -> requestStoragePermissions(bean));
            dialog.setOnCancelListener(() -> startAddChatBean(bean));
            dialog.show();
        }
    }

    private void requestLocationPermissions() {
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }

        // Both location permissions are requested together. Location only starts when every
        // requested permission is granted (all is true). A permanent denial opens the permission
        // settings page; a plain denial only shows a toast.
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .unchecked()
                .request(new OnPermissionCallback() {//请求回调
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        LogUtils.d("XXPermissions", all);
                        if (!all) {
                            return;
                        }
                        //获取经纬度
                        getLocationInfo();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        LogUtils.d("XXPermissions", "您已拒绝APP获取位置权限。" + never);
                        if (never) {
                            ToastUtil2.showToast("您已拒绝APP获取位置权限，请手动授权");
                            XXPermissions.startPermissionActivity(ActivityUtils.getTopActivity(), permissions);
                        } else {
                            ToastUtil2.showToast("您已拒绝APP获取位置权限");
                        }
                    }
                });
        // 保存当前时间，用于下次间隔时间使用
        DailyReminderPrefs.INSTANCE.updateLastAskedTime();

    }

    private void mSysCommPop() {

        // Anchored to the activity on top when it is first built, and reused afterwards.
        // Confirming requests location permission; cancelling records the ask time so the daily
        // reminder waits again.
        if (sysCommPop == null) {
            sysCommPop = (SysCommPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                    .isClickThrough(false) //点击事件是否传递，默认下不传递
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(Boolean.FALSE)    //点击外部是否关闭弹窗，默认是true
                    .dismissOnBackPressed(Boolean.FALSE)    //按返回键是否关闭弹窗，默认是true
                    .asCustom(new SysCommPop(ActivityUtils.getTopActivity()));
            sysCommPop.setOnItemClickLis(new SysCommPop.SysCommPopListener() {
                @Override
                public void onSure() {
                    requestLocationPermissions();

                }

                @Override
                public void onCancel() {
                    DailyReminderPrefs.INSTANCE.updateLastAskedTime();
                }
            });
        }
        sysCommPop.show();
        sysCommPop.setTitleText("权限说明");
        sysCommPop.setShowHint("为确'保精'选功能准确使用，您需要开启定位权限");
        sysCommPop.setOkText("确认开启");
        sysCommPop.setCancelText("取消");

    }

    // 展示位置信息
    private void showLocationPermissionsTipPop() {
        // Without location permission, the explanation popup appears only when DailyReminderPrefs
        // allows asking again. With permission, location starts only when LocationLimitPrefs
        // allows it.
        if (!XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LogUtils.dTag("XXPermissions", "是否间隔一天时间:" + DailyReminderPrefs.INSTANCE.shouldAskUser(), "剩余间隔一天时间:" + DailyReminderPrefs.INSTANCE.getRemainingTimeString(), "定位权限是否开启:" + XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION));

            if (!DailyReminderPrefs.INSTANCE.shouldAskUser()) {
                return;
            }

            mSysCommPop();
            return;
        } else {
            LogUtils.dTag("XXPermissions", "是否间隔时间:" + LocationLimitPrefs.INSTANCE.shouldAskUser(), "剩余间隔时间:" + LocationLimitPrefs.INSTANCE.getRemainingTimeString());

            if (LocationLimitPrefs.INSTANCE.shouldAskUser()) {
                getLocationInfo();
            }
        }
    }

    private void showLockQsnPop() {
        // Neither an outside touch nor the back key dismisses this popup. The same instance is
        // shown again on each lock request.
        if (securityLimitClosePop == null) {
            securityLimitClosePop = (SecurityLimitClosePop) new XPopup.Builder(mContext)
                    .isClickThrough(false) //点击事件是否传递，默认下不传递
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(Boolean.FALSE)    //点击外部是否关闭弹窗，默认是true
                    .dismissOnBackPressed(Boolean.FALSE)    //按返回键是否关闭弹窗，默认是true
                    .asCustom(new SecurityLimitClosePop(mContext));
        }
        securityLimitClosePop.show();
    }

    /**
     * 未接来电显示
     */
    private void showMissCallDialog() {

        if (weakHandler != null) {
            // Posts LeakCallEvent after 3 s, and only if the activity is not finishing by then.
            // setLeakCallEvent makes the actual request.
            weakHandler.postDelayed(() -> {
                if (mContext == null) {
                    return;
                }
                if (mContext.isFinishing()) {
                    return;
                }
                EventBus.getDefault().post(new LeakCallEvent());
            }, 3000);

        }

    }

    private void showQsnTipPop() {
        // When SHOW_QSN_AGREEMENT is true the tip is skipped. This method only reads the flag and
        // never writes it.
        if (SpUtils.getBoolean("SHOW_QSN_AGREEMENT", false)) {
            //已经展示
            return;
        }
        if (securityLimitPop == null) {
            securityLimitPop = (SecurityLimitPop) new XPopup.Builder(mContext)
                    .isClickThrough(false) //点击事件是否传递，默认下不传递
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(Boolean.FALSE)    //点击外部是否关闭弹窗，默认是true
                    .dismissOnBackPressed(Boolean.FALSE)    //按返回键是否关闭弹窗，默认是true
                    .asCustom(new SecurityLimitPop(mContext));

        }
        securityLimitPop.show();

    }


    /**
     * 回拨提示回拨
     */
    private void showCallBackDialog() {
        // On confirm, CallState.lastCallType 0 leads to index_call after the sound permission
        // check, and any other value leads to callVideo after the video permission check. onState
        // true aborts either path.
        ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
        dialog.setShowHint("对方已挂断,是否立即回拨?");
        dialog.setCancelText("取消");
        dialog.setOkText("确定");
        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
            @Override
            public void onClickOk() {
                // When isFastClick returns false the method returns early and the dialog stays
                // open. Only a true result goes on to the call checks and the dismiss.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (CallState.lastCallType == 0) {
                    AgoraProxy.getInstance().checkCallState(new CallStateCallback() {
                        @Override
                        public void onState(boolean returnCall) {
                            if (returnCall) {
                                return;
                            }
                            PermissionUtils.checkSoundPermission(MainActivity.this, base -> {
                                if (base) {
                                    index_call();
                                } else {
                                    ToastUtil2.showToast(CallConstants.SOUND_PERMISSION_DENIED_TIP);
                                }
                            });
                        }
                    });
                } else {
                    AgoraProxy.getInstance().checkCallState(new CallStateCallback() {
                        @Override
                        public void onState(boolean returnCall) {
                            if (returnCall) {
                                return;
                            }
                            PermissionUtils.checkVideoPermission(MainActivity.this, base -> {
                                if (base) {
                                    callVideo();
                                } else {
                                    ToastUtil2.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
                                }
                            });
                        }
                    });

                }
                // Dismissed at once; the call-state check and permission request finish
                // asynchronously after the dialog is gone.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void startAddChatBean(QuickChatBean bean) {
        if (bean == null) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo == null) {
            return;
        }
        // The auto_msg value goes onto the shared msgExtra. Every sender serialises msgExtra into
        // the outgoing sender info at send time.
        if (msgExtra == null) {
            msgExtra = new AccostExtraBean();
        }
        if (bean.isFromMan()) {
            msgExtra.setAuto_msg(2);
        } else {
            msgExtra.setAuto_msg(1);
        }
        // One UserInfo, built from the cached profile, is shared by every target and every message
        // of this batch.
        UserInfo info = new UserInfo(String.valueOf(userInfo.getUser_id()), userInfo.getNick_name(), Uri.parse(userInfo.getAvatar()));
        // Clearing the caches makes the first media item of each kind download again for this
        // batch.
        imageFile = null;
        videoFile = null;
        soundFile = null;
        if (bean.getList() != null) {
            List<ChatAutoBean> autoMsgs = bean.getAuto_msgs();
            if (autoMsgs != null) {
                // Target i is scheduled at i * 1000 ms on mChatHandler, so three targets run at 0,
                // 1000 and 2000 ms. Each target gets every auto message in list order. Items whose
                // type is empty or not text, image, voice or video are skipped.
                for (int i = 0; i < bean.getList().size(); i++) {
                    String targetId = bean.getList().get(i);
                    // A download started for one target may still be running when the next
                    // target's runnable checks the cache a second later. In that case the cache is
                    // still empty or stale, and that target starts its own download of the same
                    // URL.
                    mChatHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (ChatAutoBean chatAutoBean : autoMsgs) {
                                if (!TextUtils.isEmpty(chatAutoBean.getMsg_type())) {
                                    LogUtils.d(" MsgType =  " + chatAutoBean.getMsg_type());
                                    switch (chatAutoBean.getMsg_type()) {
                                        case "text":
                                            sendTextMessage(targetId, chatAutoBean, info);
                                            break;
                                        case "image"://图片
                                            sendImageMessage(targetId, chatAutoBean, info);
                                            break;
                                        case "voice":
                                            sendSoundMessage(targetId, chatAutoBean, info);
                                            break;
                                        case "video":
                                            sendVideoMessage(targetId, chatAutoBean, info);
                                            break;

                                    }
                                }

                            }
                        }
                    }, i * 1000);

                }
            }
        }
    }

    private void sendTextMessage(String targetId, ChatAutoBean bean, UserInfo info) {
        // msgExtra is serialised with Gson into the sender info when this runs. Success and error
        // post the same bus message, so subscribers see a completion event either way.
        MessageContent content = TextMessage.obtain(bean.getContent());
        if (info != null) {
            info.setExtra(new Gson().toJson(msgExtra));
            content.setUserInfo(info);
        }
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        // The second argument is the push content for this message; the push data is null.
        RongIMClient.getInstance().sendMessage(message, "[收到新招呼]", (String) null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));

                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
                        return;
                    }

                });


    }

    /**
     * Downloads the video unless the cached file is this URL's. Later targets reuse that file.
     */
    private void sendVideoMessage(String targetId, ChatAutoBean bean, UserInfo info) {
        if (!DownLoadUtils.isFileOf(videoFile, bean.getContent())) {
            DownLoadFile(bean.getContent(), new VideoDownloadCallback(this, targetId, info));
        } else {
            setItemVideo(targetId, videoFile, info);
        }
    }

    private void sendSoundMessage(String targetId, ChatAutoBean bean, UserInfo info) {
        // Voice uses the same cache check as video. A matching soundFile is sent right away;
        // otherwise SoundDownloadCallback caches the new file and sends it one second after the
        // download returns.
        if (!DownLoadUtils.isFileOf(soundFile, bean.getContent())) {
            DownLoadFile(bean.getContent(), new SoundDownloadCallback(this, targetId, bean));
        } else {
            setItemSound(targetId, soundFile, bean);
        }

    }

    private void sendImageMessage(String targetId, ChatAutoBean bean, UserInfo info) {

        // Same flow as video and voice. Note that setItemImage takes the file before the target
        // id, unlike the other two senders.
        if (!DownLoadUtils.isFileOf(imageFile, bean.getContent())) {
            DownLoadFile(bean.getContent(), new ImageDownloadCallback(this, targetId, info));
        } else {
            setItemImage(imageFile, targetId, info);
        }
    }


    /**
     * Shared extra payload for every greeting send. startAddChatBean changes only its auto_msg
     * before each batch.
     */
    private AccostExtraBean msgExtra = new AccostExtraBean();

    final void setItemImage(File file, String targetId, UserInfo info) {
        // A null file sends nothing and posts no bus event, unlike a failed send, which does post
        // one.
        if (file == null)
            return;
        // Builds the image content from the local file's path and name.
        MessageContent messageContent = MessageUtils.initImageMessageContent(file.getPath(), file.getName());
        if (info != null) {
            info.setExtra(new Gson().toJson(msgExtra));
            messageContent.setUserInfo(info);
        }
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);

        RongIMClient.getInstance().sendMessage(message, "[图片]", (String) null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));

                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
                        return;
                    }

                });
    }

    final void setItemSound(String targetId, File file, ChatAutoBean bean) {
        if (file == null)
            return;
        // MessageUtils.initVoiceMessage builds the message with the item's duration and msgExtra.
        // It goes through sendMediaMessage, where only error and success post the bus event;
        // progress, cancel and attach do nothing.
        io.rong.imlib.model.Message message = MessageUtils.initVoiceMessage(targetId, file.getPath(), bean.getDuration(), msgExtra);
        RongIMClient.getInstance().sendMediaMessage(message, "[语音]", (String) null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
                LogUtils.d(" setItemSound 语音 onError  errorCode = " + errorCode.getMessage());
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                LogUtils.d("setItemSound onSuccess 语音");
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));

            }

            @Override
            public void onProgress(io.rong.imlib.model.Message message, int i) {

            }

            @Override
            public void onCanceled(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }
        });

    }

    final void setItemVideo(String targetId, File file, UserInfo info) {
        if (file == null)
            return;
        // Builds the video content from the local path and name. Success and error here post
        // SAY_HELLO_AUTO_EVENT as both arguments, while the other senders pass
        // PAY_DG_SUCCESS_EVENT as the second.
        MessageContent messageContent = MessageUtils.initVideoMessageContent(file.getPath(), file.getName());
        if (info != null) {
            info.setExtra(new Gson().toJson(msgExtra));
            messageContent.setUserInfo(info);
        }
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);
        RongIMClient.getInstance().sendMessage(message, "[小视频]", (String) null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "SAY_HELLO_AUTO_EVENT"));

                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                        LogUtils.d("sendVideoMessage -->> onError ", errorCode.getMessage());
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "SAY_HELLO_AUTO_EVENT"));
                    }

                });
    }


    private void clearNotify() {
        // Cancels only the notification with id 1, through the application's NotificationManager.
        NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(1);
    }


    /**
     * Time of the last throttled profile load in onResume; it is 0 until the first load.
     */
    private long loadInfoTime;
    /**
     * Created on the first setIMStatusListener call and kept so onDestroy can remove it.
     */
    private IRongCoreListener.ConnectionStatusListener connectionStatusListener;
    /**
     * Message 0 runs the app update check and message 1 registers the core connection listener.
     * While the activity is finishing, both are ignored.
     */
    private WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (MainActivity.this.isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 0:
                    AppUpdater.updateDiy(mContext, 1);
                    break;
                case 1:
                    setIMStatusListener();
                    break;
            }
            return false;
        }
    });

    private void initSthID() {
        HttpParams params = new HttpParams();
        // The Android ID and OAID are added only when non-empty, so a device without them sends
        // neither key. The OAID is read twice: once to test and once to store.
        String android_id = DeviceIdentifier.getAndroidID(mActivity);
        if (!TextUtils.isEmpty(android_id)) {
            params.put("android_id", android_id);
        }
        if (!TextUtils.isEmpty(DeviceIdentifier.getOAID(mActivity))) {
            params.put("oaid", DeviceIdentifier.getOAID(mActivity));
        }
        OkGo.getInstance().addCommonParams(params);
        LogUtils.dTag("Android_CN_OAID", "androidID=" + android_id);
        TurboAgentGuiyin.onAppActive();
    }


}
