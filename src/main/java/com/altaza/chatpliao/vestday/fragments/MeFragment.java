/*
 * Drives the "me" screen. initData registers the fragment with MessageEvent as an Observer, then
 * fires OkGo POST requests for banners, the function grid, user info and coin info, and each
 * success callback fills the bound views. The user record held in Shareds is the shared state:
 * getUserInfo stores it, then initUI, the visitor, invite and dynamics actions read it, and
 * undateHead writes a new avatar back into it. Clicks reach the navigation helpers through the
 * ButterKnife onClick, the lambdas from initListener, or the function grid's type string. EventBus
 * events refresh the guide task list, show guide dialogs, or start the avatar chain of Luban
 * compression, OssUtils upload and the avatar update request.
 */
package com.altaza.chatpliao.vestday.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.guide.AllDialogDetailBean;
import com.altaza.chatpliao.bean.guide.DialogCompleteHeadBean;
import com.altaza.chatpliao.bean.guide.DialogGuideNewBean;
import com.altaza.chatpliao.bean.home.BannerBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.me.CoinBean;
import com.altaza.chatpliao.bean.me.MeFunctionData;
import com.altaza.chatpliao.bean.me.VestMeFunctionBean;
import com.altaza.chatpliao.bean.message.NotifyRemindBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.databinding.MyplFragmentNewMeBinding;
import com.altaza.chatpliao.dialog.IdentityDialog;
import com.altaza.chatpliao.dialog.userGuide.GuideUpHeadDialog;
import com.altaza.chatpliao.dialog.userGuide.GuideWomanUserDialog;
import com.altaza.chatpliao.dialog.yhVideo.SysCommPop;
import com.altaza.chatpliao.event.CompressHeadEvent;
import com.altaza.chatpliao.event.MainTabEvent;
import com.altaza.chatpliao.event.TaskRefreshEvent;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.ui.account.activity.MyNewAccountActivity;
import com.altaza.chatpliao.ui.dynamic.activity.UserDynamicActivity;
import com.altaza.chatpliao.ui.face.FaceSettingActivity;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.home.adapter.BannerAdapter;
import com.altaza.chatpliao.ui.identity.IdentityCenterActivity;
import com.altaza.chatpliao.ui.me.activity.BindCodeActivity;
import com.altaza.chatpliao.ui.me.activity.ChargeSettingActivity;
import com.altaza.chatpliao.ui.me.activity.MyAttentionActivity;
import com.altaza.chatpliao.ui.me.activity.MyFansActivity;
import com.altaza.chatpliao.ui.me.activity.MyVisitorActivity;
import com.altaza.chatpliao.ui.me.activity.PayMoneyActivity;
import com.altaza.chatpliao.ui.me.activity.SecurityLimitActivity;
import com.altaza.chatpliao.ui.me.activity.SettingActivity;
import com.altaza.chatpliao.ui.me.adapter.MeWomanGuideItemAdapter;
import com.altaza.chatpliao.ui.message.activity.MsgFriendActivity;
import com.altaza.chatpliao.ui.redPack.EveryRedPackActivity;
import com.altaza.chatpliao.ui.vip.activity.VipActivity;
import com.altaza.chatpliao.ui.web.CommonWebViewActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.LoadingDialogUtil;
import com.altaza.chatpliao.utils.OssUtils;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.altaza.chatpliao.utils.SerSessionUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SpUtils;
import com.altaza.chatpliao.utils.SpUtilsTagKey;
import com.altaza.chatpliao.utils.UmEvent;
import com.altaza.chatpliao.vestday.adapter.me.MeFunctionAdapter;
import com.to.aboomy.pager2banner.IndicatorView;
import com.garnevik.wchat.mvvm.view.BaseFragment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.common.ToastUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Uses MyplFragmentNewMeBinding as its view binding, so mBinding is cast to that type at each use.
 * It implements Observer so that MessageEvent can push EventBean objects into update, which
 * refetches coin info.
 */
public class MeFragment extends BaseFragment<MyplFragmentNewMeBinding> implements Observer {

    /**
     * Adapter for the horizontal guide task list. It stays null until initTopGuideAdapter runs
     * after a non-empty task list arrives, which is why initTopGuideData checks it before updating
     * items.
     */
    private MeWomanGuideItemAdapter mTopGuideItemAdapter;

    /**
     * Grid adapter created once by initFunction from initView. The success callback in
     * getFunctionData calls setNewInstance on it, so initView must have run before that response
     * comes back.
     */
    private MeFunctionAdapter mFunctionAdapter;

    private List<VestMeFunctionBean> mFunctionList = new ArrayList<>();

    @Override
    protected int onBindLayout() {
        // Layout resource that BaseFragment inflates for this fragment.
        return R.layout.mypl_fragment_new_me;
    }

    /**
     * VIP prompt built lazily by mSysCommPop and kept for reuse, so its builder options and
     * listener are set only on the first visitor click by a non-VIP user.
     */
    private SysCommPop sysCommPop;


    @Override
    public void initData() {

        // Registration happens before any request is sent, and onDestroy removes this observer
        // again, so update runs only between these two points.
        MessageEvent.getInstance().addObserver(this);
        // The four requests below, plus getBanner, are asynchronous, so their callbacks can run in
        // any order.
        getBanner();
        //处理标签展示逻辑
        showUI();
        getFunctionData();
        getUserInfo();
        coin_my_info();
    }

    /**
     * Shows a loading dialog, posts IS_IDENTITY and closes the dialog in both callbacks before
     * choosing where to go. On success, or on any error except the two server codes checked below,
     * it opens ChargeSettingActivity, so even a network failure with no MyServerException ends in
     * charge settings.
     */
    private void IsIdentity() {
        LoadingDialogUtil.getInstance().showLoadingDialog(getActivity());
        PostRequest postRequest = OkGo.<LzyResponse<CommonBean>>post(ApiPaths.ApiUrls.IS_IDENTITY)
                .tag(this);
        postRequest.execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                LoadingDialogUtil.getInstance().closeCallMsgDialog();
                if (response != null) {
                    if (response.getException() != null && response.getException() instanceof MyServerException) {
                        MyServerException exception = (MyServerException) response.getException();
                        if (exception != null) {
                            int code = exception.getCode();
                            // Example: a MyServerException with code 400006 falls through to the
                            // shared case and shows IdentityDialog, while code 500 reaches default
                            // and opens charge settings.
                            switch (code) {
                                case 400005:
                                case 400006:
                                    showIdentityDialog();
                                    break;
                                default:
                                    toChargeActivity();
                                    break;
                            }

                        } else {
                            toChargeActivity();
                        }

                    } else {
                        toChargeActivity();
                    }

                } else {
                    toChargeActivity();
                }
            }

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                LoadingDialogUtil.getInstance().closeCallMsgDialog();
                // On success, navigation is skipped once the fragment is detached.
                if (isDetached()) return;
                toChargeActivity();
            }
        });
    }

    private void showIdentityDialog() {
        // A new IdentityDialog is built on the host activity for each call.
        IdentityDialog identityDialog = new IdentityDialog(getActivity());
        identityDialog.show();

    }

    /**
     * 处理标签展示逻辑
     */
    private void showUI() {
        // When the cached record says gender 0, the guide list is requested and the pay-setting
        // entry shown; llWomanGuide is then shown or hidden by that request's response. Any other
        // gender, or no cached record, hides both the pay setting and the guide block.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            initTopGuideData();
            ((MyplFragmentNewMeBinding) mBinding).llpaysetting.setVisibility(View.VISIBLE);
        } else {
            ((MyplFragmentNewMeBinding) mBinding).llpaysetting.setVisibility(View.GONE);
            ((MyplFragmentNewMeBinding) mBinding).llWomanGuide.setVisibility(View.GONE);
        }

    }

    /**
     * Requests COIN_MY_INFO with caching off. It is called from initData, onResume and from update
     * when MessageEvent reports a payment, a coin change or a finished call. The success callback
     * checks that the activity and fragment are still live.
     */
    private void coin_my_info() {
        OkGo.<LzyResponse<CoinBean>>post(ApiPaths.ApiUrls.COIN_MY_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        if (mActivity == null || mActivity.isFinishing()) return;
                        if (isDetached()) return;

                    }
                });

    }

    /**
     * Loads the entries of the bottom function grid and hands the visible ones to
     * mFunctionAdapter.
     */
    private void getFunctionData() {
        PostRequest postRequest = OkGo.<LzyResponse<MeFunctionData>>post(ApiPaths.ApiUrls.ME_FUNCTION_LIST)
                .tag(this);
        postRequest.execute(new JsonCallback<LzyResponse<MeFunctionData>>() {

            @Override
            public void onError(Response<LzyResponse<MeFunctionData>> response) {

                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<MeFunctionData>> response) {
                // A missing response, data object or list leaves the grid as it was.
                if (response == null || response.body().data == null || response.body().data.getList() == null)
                    return;
                // Nothing is changed once the host activity is finishing or destroyed.
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
                    return;

                // An empty list also leaves the adapter's previous entries in place.
                if (response.body().data.list.size() > 0) {
                    for (int i = 0; i < response.body().data.list.size(); i++) {
                        // The invite link text is shown if any entry has type "invite" and show
                        // equal to 1. This pass runs before the filtering below and never hides
                        // tvinivite, so once shown it stays visible for this view.
                        if (response.body().data.list.get(i).type.equals("invite") && 1 == response.body().data.list.get(i).show) {
                            ((MyplFragmentNewMeBinding) mBinding).tvinivite.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    // Removes in place every entry with show 0 or an empty icon. Example: for [A,
                    // B(show 0), C(empty icon), D], B is removed at i=1, C moves into index 1, i--
                    // keeps the loop there, C is removed, D moves in and is kept, leaving [A, D].
                    for (int i = 0; i < response.body().data.list.size(); i++) {
                        if (response.body().data.list.get(i).show == 0 || TextUtils.isEmpty(response.body().data.list.get(i).icon)) {
                            response.body().data.list.remove(i);
                            // stay on this index, the next item has moved into it
                            i--;
                        }
                    }
                    // The adapter receives the filtered list taken from the response body.
                    mFunctionAdapter.setNewInstance(response.body().data.list);
                }
            }

        });
    }

    /**
     * Fetches the current user's profile with caching off. It is called from initData and on every
     * onResume, so returning to the screen redraws the header from fresh data.
     */
    private void getUserInfo() {
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiPaths.ApiUrls.USER_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                        // A failed request switches the fragment to its error view with -1.
                        showErrorView(-1);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        if (isDetached()) return;
                        // Stored before initUI runs, because initUI reads the record back from
                        // Shareds rather than from the response, and other actions in this
                        // fragment read the same record later.
                        Shareds.getInstance().setMyInfo(response.body().data);
                        initUI();

                        //状态更新
                        clearStatus();
                    }
                });
    }


    /**
     * Compresses each given path on its own with Luban. Every file that compresses successfully is
     * uploaded and posted as the avatar separately, so a list of several paths leads to several
     * avatar updates.
     */
    private void compressImages(List<String> photoLists) {
        // An empty list does nothing.
        if (photoLists.size() > 0) {

            for (int j = 0; j < photoLists.size(); j++) {
                Luban.with(mActivity)
                        .load(photoLists.get(j))
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String s) {
                                // Empty paths and GIFs, matched in any letter case such as
                                // "A.GIF", are excluded from compression.
                                return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Only a file that exists is passed on for upload. Compression
                                // failures are only logged below.
                                if (file != null && file.exists()) {
                                    String absolutePath = file.getPath();
                                    undateImage(absolutePath);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                String err = "压缩出错" + e.getMessage();
                                LogUtils.e(err);
                            }
                        }).launch();
            }
        }
    }

    /**
     * Uploads one local file through OssUtils and passes the string from its success callback to
     * undateHead as the new avatar. A failed upload is only logged, so the avatar stays unchanged.
     */
    private void undateImage(String path) {
        OssUtils.putOnePhoto(mActivity, path, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String images) {
                undateHead(images);
            }

            @Override
            public void onError(String path) {
                LogUtils.e(" 上传失败 onError ");
            }
        });
    }

    /**
     * Posts head as the "poster" parameter to UPDATE_AVATAR with caching off. On success it
     * updates the cached user record and the header image.
     */
    private void undateHead(final String head) {
        PostRequest postRequest = (PostRequest<LzyResponse<CommonBean>>) OkGo.<LzyResponse<CommonBean>>post(ApiPaths.ApiUrls.UPDATE_AVATAR)
                .params("poster", head)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this);

        postRequest.execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);

            }

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())
                    return;
                if (isDetached()) return;
                // The displayed avatar is the OSS photo path prefix followed by head. For example,
                // if head is "a/b.jpg", the result is that prefix plus "a/b.jpg", while the server
                // receives only "a/b.jpg".
                String avatar = SpUtilsTagKey.getOssPhotoPath() + head;
                LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
                // With no cached user record, only the image view is updated.
                if (myInfo != null) {
                    myInfo.setAvatar(avatar);
                    Shareds.getInstance().setMyInfo(myInfo);
                }
                ImageLoadeUtils.loadImage(avatar, ((MyplFragmentNewMeBinding) mBinding).ivHead);

            }
        });

    }

    /**
     * 获取轮播图
     */
    private void getBanner() {
        // Loads the banner list with caching off and passes it to initBanner.
        OkGo.<LzyResponse<BannerBean>>post(ApiPaths.ApiUrls.BANNER)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BannerBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<BannerBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<BannerBean>> response) {
                        if (isDetached()) return;
                        if (mActivity == null) return;
                        // A missing data object or list leaves the banner as laid out. An empty
                        // list reaches initBanner, which hides it.
                        if (response == null || response.body().data == null || response.body().data.getList() == null)
                            return;
                        //处理数据
                        List<BannerBean.ListBean> bannerList = response.body().data.getList();
                        initBanner(bannerList);
                    }
                });
    }

    /**
     * Shows a prompt for users without VIP that leads to VipActivity. It is built once on the
     * activity returned by ActivityUtils.getTopActivity and closes on an outside touch or on back.
     * Its confirm action opens VipActivity, and its cancel action does nothing.
     */
    private void mSysCommPop() {
        if (sysCommPop == null) {
            sysCommPop = (SysCommPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                    .isClickThrough(false)
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(Boolean.TRUE)
                    .dismissOnBackPressed(Boolean.TRUE)
                    .asCustom(new SysCommPop(ActivityUtils.getTopActivity()));

            sysCommPop.setOnItemClickLis(new SysCommPop.SysCommPopListener() {
                @Override
                public void onSure() {
                    ActivityUtils.startActivity(VipActivity.class);
                }

                @Override
                public void onCancel() {
                }
            });

        }
        // The title, hint and button texts are set on every call, after show, on the reused popup.
        sysCommPop.show();
        sysCommPop.setTitleText("谁看过我");
        sysCommPop.setShowHint("开通VIP服务即可查看最近访客");
        sysCommPop.setOkText("去购买");
        sysCommPop.setCancelText("取消");

    }

    /**
     * 轮播图数据
     */
    private void initBanner(List<BannerBean.ListBean> bannerList) {
        // Returns without changes if the binding has no banner view.
        if (((MyplFragmentNewMeBinding) mBinding).banner == null) {
            return;
        }

        if (bannerList != null && bannerList.size() > 0) {

            ((MyplFragmentNewMeBinding) mBinding).banner.setVisibility(View.VISIBLE);
            // Builds a dark gray indicator with a white selected dot, placed 10 dp above the
            // banner's bottom edge.
            IndicatorView margin = new IndicatorView(mActivity)
                    .setIndicatorColor(Color.DKGRAY)
                    .setIndicatorSelectorColor(Color.WHITE);
            margin.getParams().bottomMargin = ScreenUtils.dip2px(mActivity, 10);
            ((MyplFragmentNewMeBinding) mBinding).banner.setIndicator(margin);
            ((MyplFragmentNewMeBinding) mBinding).banner.setAutoPlay(true);
            // A new BannerAdapter is created on each call, so a repeated banner load replaces both
            // the adapter and its items.
            BaseRecyclerMoreAdapter<BannerBean.ListBean> baseRecyclerMoreAdapter = new BannerAdapter(mActivity);
            ((MyplFragmentNewMeBinding) mBinding).banner.setAdapter(baseRecyclerMoreAdapter);
            baseRecyclerMoreAdapter.updateItems(bannerList);
        } else {
            ((MyplFragmentNewMeBinding) mBinding).banner.setVisibility(View.GONE);
        }
    }


    /**
     * 查看个人信息界面
     */
    private void toUserInfoDetailActivity() {
        // Opens the detail page for the user id cached in Shareds and reports the "me_edit" event
        // through UmEvent.
        UserDetailNewActivity.toActivity(mActivity, Shareds.getInstance().getUserId());
        UmEvent.onEventObject("me_edit", "我的-编辑资料", "编辑资料");
    }

    /**
     * 收费设置界面
     */
    private void toChargeActivity() {
        // Reached only from IsIdentity, after the identity check has finished.
        startActivity(new Intent(mActivity, ChargeSettingActivity.class));
    }

    /**
     * 充值
     */
    private void toCostActivity() {
        // Opens the recharge page and reports the "me_pay" event.
        startActivity(new Intent(mActivity, PayMoneyActivity.class));
        UmEvent.onEventObject("me_pay", "我的-充值", "充值");
    }

    /**
     * 收费设置
     */
    private void toGetMoneySettingActivity() {
        // Charge settings are not opened directly. IsIdentity decides between the identity dialog
        // and ChargeSettingActivity. This path is used by the llpaysetting click and by the "cost"
        // grid entry.
        IsIdentity();
        UmEvent.onEventObject("me_feessettings", "我的-收费设置", "收费设置");
    }

    /**
     * 关注
     */
    private void toAttentionActivity() {
        // Opens the following list and reports the "me_followers" event.
        startActivity(new Intent(mActivity, MyAttentionActivity.class));
        UmEvent.onEventObject("me_followers", "我的-关注", "关注");
    }

    /**
     * 粉丝
     */
    private void toFansActivity() {
        // Opens the fans list and reports the "me_fans" event.
        startActivity(new Intent(mActivity, MyFansActivity.class));
        UmEvent.onEventObject("me_fans", "我的-粉丝", "粉丝");
    }

    /**
     * 帮助与反馈
     */
    private void toHelpActivity() {
        // Help goes through SerSessionUtils.startServiceSeeeion instead of an activity in this
        // fragment.
        SerSessionUtils.startServiceSeeeion();
    }

    /**
     * 设置
     */
    private void toSettingActivity() {
        // Opens the settings page.
        startActivity(new Intent(mActivity, SettingActivity.class));
    }

    /**
     * 认证中心界面
     */
    private void toIdentityCenterActivity() {
        // Opens the identity center page.
        startActivity(new Intent(getActivity(), IdentityCenterActivity.class));
    }

    /**
     * 谁看过我
     */
    private void toVisitorActivity() {

        // Without a cached user record, nothing happens, and no event is reported either.
        LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
        if (userInfoBean == null) return;

        // Only is_vip equal to 1 opens the visitor list. Any other value shows the VIP prompt. The
        // event is reported in both cases.
        if (1 == userInfoBean.getIs_vip()) {
            ActivityUtils.startActivity(MyVisitorActivity.class);
        } else {
            mSysCommPop();
        }

        UmEvent.onEventObject("me_visitors", "我的-访客", "访客");
    }

    /**
     * 每日有奖
     */
    private void toTaskActivity() {
        // Opens the daily reward page and reports the "me_daily_reward" event.
        EveryRedPackActivity.toActivity();
        UmEvent.onEventObject("me_daily_reward", "每日有奖", "每日有奖");
    }

    private void toInviteActivity() {
        // The invite page needs the cached record because the web view URL is that user's invite
        // link, passed under the "url" extra together with a "title" extra.
        if (Shareds.getInstance().getMyInfo() == null) return;
        Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
        intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
        intent.putExtra("title", "邀请有奖");
        startActivity(intent);
        UmEvent.onEventObject("me_Invitation", "我的-邀请有奖", "邀请有奖");
    }

    private void toFaceActivity() {
        // Opens the face settings page for the host activity.
        FaceSettingActivity.toActivity(mActivity);
    }

    /**
     * 我的账户
     */
    private void toMyAccountActivity() {
        // Opens the account page and reports the "me_account" event.
        MyNewAccountActivity.toActivity();
        UmEvent.onEventObject("me_account", "我的-账户", "账户");
    }

    /**
     * 初始化界面
     */
    private void initUI() {


        // Redraws the header from the Shareds record. It runs only while the fragment is attached
        // and added, and does nothing if no record is cached.
        if (isDetached()) {
            return;
        }

        if (!isAdded()) {
            return;
        }


        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo == null) {
            return;
        }

        // The VIP badge shows only for is_vip equal to 1.
        if (1 == userInfo.getIs_vip()) {
            ((MyplFragmentNewMeBinding) mBinding).ivvip.setVisibility(View.VISIBLE);
        } else {
            ((MyplFragmentNewMeBinding) mBinding).ivvip.setVisibility(View.GONE);

        }

        //初始化界面
        ImageLoadeUtils.loadImage(userInfo.getAvatar(), ((MyplFragmentNewMeBinding) mBinding).ivHead);
        ((MyplFragmentNewMeBinding) mBinding).tvName.setText(userInfo.getNick_name());
        ((MyplFragmentNewMeBinding) mBinding).tvId.setText("ID: " + userInfo.getUser_profile_id());
        ((MyplFragmentNewMeBinding) mBinding).tvId.setOnClickListener(new View.OnClickListener() {
            // The listener captures the userInfo read above, so a tap copies the ID from the
            // latest initUI call. An empty ID copies nothing and shows no toast.
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(userInfo.getUser_profile_id())) {
                    ClipboardUtils.copyText(userInfo.getUser_profile_id());
                    ToastUtil2.showToast("ID复制成功");
                }
            }
        });

        ((MyplFragmentNewMeBinding) mBinding).tvAttentionNum.setText("" + userInfo.getFollow_num());
        ((MyplFragmentNewMeBinding) mBinding).tvFansNum.setText("" + userInfo.getFans_num());
        ((MyplFragmentNewMeBinding) mBinding).tvVisitorNum.setText("" + userInfo.getVisit_num());
    }


    @Override
    protected void initView() {
        // Sets up the status bar with dark icons and no full-screen layout. It then builds the
        // function grid, so the adapter exists before getFunctionData's response arrives.
        mImmersionBar.fitsSystemWindows(false).keyboardEnable(false).fullScreen(false).statusBarDarkFont(true).init();

        initFunction();

    }


    /**
     * Attaches lambda listeners for the entries not handled by the ButterKnife onClick. The
     * dynamics entry does nothing if no user record is cached.
     */
    @Override
    public void initListener() {
        ((MyplFragmentNewMeBinding) mBinding).tvrecharge.setOnClickListener(v -> toCostActivity());
        ((MyplFragmentNewMeBinding) mBinding).tvdy.setOnClickListener(v -> {
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
            if (myInfo == null) return;
            // Opens the dynamics page of the cached user's own id.
            UserDynamicActivity.toActivity(getContext(), myInfo.getUser_id());
        });
        ((MyplFragmentNewMeBinding) mBinding).tvaccount.setOnClickListener(v -> toMyAccountActivity());
        ((MyplFragmentNewMeBinding) mBinding).tvinivite.setOnClickListener(v -> toInviteActivity());
        ((MyplFragmentNewMeBinding) mBinding).lltask.setOnClickListener(v -> toTaskActivity());
        ((MyplFragmentNewMeBinding) mBinding).llqsn.setOnClickListener(v -> ActivityUtils.startActivity(SecurityLimitActivity.class));
        ((MyplFragmentNewMeBinding) mBinding).llbind.setOnClickListener(v -> ActivityUtils.startActivity(BindCodeActivity.class));
        ((MyplFragmentNewMeBinding) mBinding).ivvipbuttion.setOnClickListener(v -> ActivityUtils.startActivity(VipActivity.class));

    }

    /**
     * Called by MessageEvent with an event object. Only an EventBean flagged as payment success,
     * coin change or call over triggers a coin refresh, and all three flags lead to the same call.
     * Nothing runs once the host activity is finishing or destroyed.
     */
    @Override
    public void update(Observable o, Object eventObj) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        } else {

            if (eventObj != null) {
                if (eventObj instanceof EventBean) {
                    EventBean eventBean = (EventBean) eventObj;
                    if (eventBean.isPay_success() || eventBean.isMsg_user_coin_change()) {
                        coin_my_info();
                    } else if (eventBean.isMsg_call_over()) {
                        coin_my_info();
                    }
                }
            }
        }
    }

    /**
     * The null guard makes repeated initView calls reuse the same 4-column grid adapter and click
     * listener.
     */
    private void initFunction() {
        if (mFunctionAdapter == null) {
            mFunctionAdapter = new MeFunctionAdapter();
            ((MyplFragmentNewMeBinding) mBinding).rvBottom.setLayoutManager(new GridLayoutManager(mActivity, 4));

            ((MyplFragmentNewMeBinding) mBinding).rvBottom.setAdapter(mFunctionAdapter);
            mFunctionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Only clicks on the llbottomrview item view act. The entry's type string
                    // selects the action, and types not listed are ignored. Example: an entry of
                    // type "cost" calls toGetMoneySettingActivity, which runs IsIdentity.
                    if (view.getId() == R.id.llbottomrview) {
                        switch (mFunctionAdapter.getData().get(position).type) {
                            case "cost":
                                toGetMoneySettingActivity();
                                break;
                            case "account":
                                toMyAccountActivity();
                                break;
                            case "invite":
                                toInviteActivity();
                                break;
                            case "face":
                                toFaceActivity();
                                break;
                            case "help":
                                toHelpActivity();
                                break;
                            case "task":
                                toTaskActivity();
                                break;
                            case "identify":
                                toIdentityCenterActivity();
                                break;
                            case "adolescent":
                                ActivityUtils.startActivity(SecurityLimitActivity.class);
                                break;
                            case "setting":
                                toSettingActivity();
                                break;
                        }
                    }
                }
            });
        }

    }

    /**
     * Requests the "host_new" pop detail and shows its task list in the guide strip. A missing or
     * empty task list hides llWomanGuide. Otherwise the strip is shown, the adapter is created
     * once and its items are replaced. It is called from showUI for gender 0, on MainTabEvent for
     * the "me" tab, and on every TaskRefreshEvent, where gender is not checked.
     */
    private void initTopGuideData() {

        PostRequest postRequest = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiPaths.ApiUrls.POP_DIALOG_DETAIL)
                .params("pop_type", "host_new");
        postRequest.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (response == null || response.body().data == null) return;
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
                    return;

                DialogGuideNewBean dialogGuideNewBean = response.body().data.getHost_new();
                if (dialogGuideNewBean == null || dialogGuideNewBean.getTask_list() == null ||
                        dialogGuideNewBean.getTask_list().size() == 0) {
                    ((MyplFragmentNewMeBinding) mBinding).llWomanGuide.setVisibility(View.GONE);
                    return;
                } else {
                    ((MyplFragmentNewMeBinding) mBinding).llWomanGuide.setVisibility(View.VISIBLE);
                }

                // The adapter is created only after a non-empty list, so a user whose first
                // response is empty never builds it until a later one has tasks.
                initTopGuideAdapter();
                if (mTopGuideItemAdapter != null) {
                    mTopGuideItemAdapter.updateItems(dialogGuideNewBean.getTask_list());
                }
            }

        });

    }

    /**
     * Decides whether to show the avatar guide dialog. A stored "guide_dialog_put_head" JSON that
     * parses to a bean whose isCanShow is false stops before any request. An empty preference, or
     * one that parses to null, goes on. The "user_avatar" pop detail is then requested, and
     * GuideUpHeadDialog is shown when that part is present. This method never writes the
     * preference.
     */
    private void showCompleteHeadDialog() {
        String dateStr = SpUtils.getString("guide_dialog_put_head", "");
        if (!TextUtils.isEmpty(dateStr)) {

            NotifyRemindBean remindBean = new Gson().fromJson(dateStr, NotifyRemindBean.class);
            if (remindBean != null) {
                if (!remindBean.isCanShow()) return;
            }
        }

        PostRequest postRequest = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiPaths.ApiUrls.POP_DIALOG_DETAIL)
                .params("pop_type", "user_avatar");
        postRequest.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (response == null || response.body().data == null) return;
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
                    return;

                DialogCompleteHeadBean completeHeadBean = response.body().data.getUser_avatar();
                if (completeHeadBean == null) return;

                GuideUpHeadDialog guideUpHeadDialog = new GuideUpHeadDialog(mActivity, completeHeadBean);
                guideUpHeadDialog.show();
            }

        });


    }

    /**
     * Creates the horizontal task adapter and attaches it to rvWomanGuide once. Later calls leave
     * the existing adapter in place.
     */
    private void initTopGuideAdapter() {
        if (mTopGuideItemAdapter == null) {

            mTopGuideItemAdapter = new MeWomanGuideItemAdapter(mActivity);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((MyplFragmentNewMeBinding) mBinding).rvWomanGuide.setLayoutManager(mLayoutManager);
            ((MyplFragmentNewMeBinding) mBinding).rvWomanGuide.setAdapter(mTopGuideItemAdapter);
            ((MyplFragmentNewMeBinding) mBinding).llWomanGuide.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the same "host_new" request as initTopGuideData but shows its tasks in
     * GuideWomanUserDialog. Nothing is shown when the part or its task list is missing or empty.
     */
    private void showGuideWomanGiftDialog() {
        PostRequest postRequest = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiPaths.ApiUrls.POP_DIALOG_DETAIL)
                .params("pop_type", "host_new");
        postRequest.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (response == null || response.body().data == null) return;
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
                    return;

                DialogGuideNewBean completeHeadBean = response.body().data.getHost_new();
                if (completeHeadBean == null) return;

                if (completeHeadBean.getTask_list() == null || completeHeadBean.getTask_list().size() == 0)
                    return;

                GuideWomanUserDialog guideWomanUserDialog = new GuideWomanUserDialog(mActivity, completeHeadBean);
                guideWomanUserDialog.show();
            }

        });

    }

    /**
     * ButterKnife routes clicks on these view ids here. The edit, attention, fans, visitor and
     * big-gift cases continue only when ClickUtils.isFastClick returns true. The other cases act
     * on every click.
     */
    @OnClick({R.id.ll_setting, R.id.lleditv, R.id.llpaysetting, R.id.ll_fans,
            R.id.ll_attention, R.id.llfacesetting, R.id.ll_visitor, R.id.ll_help, R.id.llauthcenter, R.id.ll_woman_guide_big_gift, R.id.ll_gfriend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lleditv:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toUserInfoDetailActivity();
                break;
            case R.id.llpaysetting:
                toGetMoneySettingActivity();


                break;

            case R.id.ll_setting:
                toSettingActivity();
                break;
            case R.id.llauthcenter:
                toIdentityCenterActivity();
                break;
            case R.id.llfacesetting:
                toFaceActivity();
                break;
            case R.id.ll_attention:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toAttentionActivity();
                break;
            case R.id.ll_fans:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toFansActivity();
                break;
            case R.id.ll_visitor:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toVisitorActivity();
                break;
            case R.id.ll_help:
                toHelpActivity();
                break;
            case R.id.ll_woman_guide_big_gift:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showGuideWomanGiftDialog();
                break;
            case R.id.ll_gfriend:
                ActivityUtils.startActivity(MsgFriendActivity.class);
                break;
        }
    }

    /**
     * Reacts only to a MainTabEvent whose tag is "me", and only when ClickUtils.isFastClick
     * returns true. It then refreshes the guide task list and may show the avatar guide dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainTabEvent(MainTabEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) return;
        if (isDetached()) return;
        if (event.tag.equals("me")) {
            if (ClickUtils.isFastClick()) {
                initTopGuideData();
                showCompleteHeadDialog();
            } else {
                return;
            }
        }
    }

    /**
     * Every TaskRefreshEvent reloads the guide task list while the fragment and activity are live.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskRefreshEvent(TaskRefreshEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) return;
        if (isDetached()) return;

        initTopGuideData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the addObserver in initData, so MessageEvent stops calling update on this
        // destroyed fragment.
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // User and coin data are refetched on every resume, so changes made on other screens show
        // when the user returns.
        getUserInfo();
        coin_my_info();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompressHeadEvent(CompressHeadEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) return;
        if (isDetached()) return;
        // A null image list is ignored, and an empty one does nothing inside compressImages.
        if(event.getImages() == null)return;
        compressImages(event.getImages());
    }


}
