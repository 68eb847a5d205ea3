package com.altaza.chatpliao.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.accost.ManAccostShowBean;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.guide.AllDialogBean;
import com.altaza.chatpliao.bean.guide.AllDialogDetailBean;
import com.altaza.chatpliao.bean.guide.DialogAuchorInviteBean;
import com.altaza.chatpliao.bean.guide.DialogGuideNewBean;
import com.altaza.chatpliao.bean.guide.DialogNewCallDetailBean;
import com.altaza.chatpliao.bean.guide.DialogNewRechargeBean;
import com.altaza.chatpliao.bean.home.RecListBean;
import com.altaza.chatpliao.bean.home.VoicePopDetailBean;
import com.altaza.chatpliao.bean.home.WelfareBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.bean.me.CancelBean;
import com.altaza.chatpliao.bean.message.CallBean;
import com.altaza.chatpliao.bean.message.MsgTopBean;
import com.altaza.chatpliao.bean.message.MsgTopEvent;
import com.altaza.chatpliao.bean.message.NotifyRemindBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.databinding.FragmentHomeLayoutBinding;
import com.altaza.chatpliao.dialog.AuchorInviteDialog;
import com.altaza.chatpliao.dialog.ConfirmDialog;
import com.altaza.chatpliao.dialog.FastMatchCardDialog;
import com.altaza.chatpliao.dialog.FastMatchLevelDialog;
import com.altaza.chatpliao.dialog.FastMatchNoteDialog;
import com.altaza.chatpliao.dialog.FastMatchPhoneDialog;
import com.altaza.chatpliao.dialog.GuideCompleteIdentityDialog;
import com.altaza.chatpliao.dialog.GuideCompletePhotoDialog;
import com.altaza.chatpliao.dialog.LuckPiPeiDialog;
import com.altaza.chatpliao.dialog.ManAccostDialog;
import com.altaza.chatpliao.dialog.NewUserFreeCouponsDialog;
import com.altaza.chatpliao.dialog.NewUserPayFirstDialog;
import com.altaza.chatpliao.dialog.OldUserDiscountDialog;
import com.altaza.chatpliao.dialog.WelfareDialog;
import com.altaza.chatpliao.dialog.WomanIdentityDialog;
import com.altaza.chatpliao.dialog.redPack.DaySignDialog;
import com.altaza.chatpliao.dialog.userGuide.GuideWomanUserDialog;
import com.altaza.chatpliao.dialog.xpdialog.SearchUserPop;
import com.altaza.chatpliao.event.BannerActionEvent;
import com.altaza.chatpliao.event.ClassifyEvent;
import com.altaza.chatpliao.event.ShowDialogEvent;
import com.altaza.chatpliao.listener.CallStateCallback;
import com.altaza.chatpliao.listener.DismissListener;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.altaza.chatpliao.mvvm.viewmodel.HomeFragmentViewModel;
import com.altaza.chatpliao.ui.fastMatch.FastMatchActivity;
import com.altaza.chatpliao.ui.fastMatch.FastMatchCallCache;
import com.altaza.chatpliao.ui.fllowCall.FllowHeartCallActivity;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.MsgHelper;
import com.altaza.chatpliao.utils.PUtil;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ShowDialogHelper;
import com.altaza.chatpliao.utils.SpUtils;
import com.altaza.chatpliao.utils.StringUtils;
import com.altaza.chatpliao.utils.UmEvent;
import com.altaza.chatpliao.vestday.adapter.home.VestHomeTabAdapter;
import com.garnevik.wchat.mvvm.view.BaseMvvmFragment;

import app.common.ToastUtil2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseMvvmFragment<FragmentHomeLayoutBinding, HomeFragmentViewModel> {
    private List<String> mTitle = Arrays.asList("精选", "新人");
    private VestHomeTabAdapter mHomePageAdapter;
    private VoicePopDetailBean voicePopDetailBean;
    private List<AllDialogBean.ShowListDTO> mDialogList = new ArrayList<>();
    private SearchUserPop searchUserPop;
    private int dialogIndex;
    private int showYhVideoTab = 0;
    private int viewPagerPosition = 0;

    @Override
    protected String onBindBarTitleText() {
        return "kaka";
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_home_layout;
    }

    @Override
    protected void initView() {
        clearStatus();
        mBinding.llrview.setPadding(0, BarUtils.getStatusBarHeight(),0,0);
    }

    @Override
    public HomeFragmentViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(HomeFragmentViewModel.class);
    }

    @Override
    protected boolean enableSimpleBar() {
        return false;
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void initData() {
        showYhVideoTab= SpUtils.getInt("SHOW_YH_VIDEO",0);
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            if(showYhVideoTab == 0){
                mTitle = Arrays.asList("精选", "活跃");
            }else{
                mTitle = Arrays.asList("精选", "活跃", "特惠视频");
            }
        }else{
            if(showYhVideoTab == 0){
                mTitle = Arrays.asList("精选", "活跃");
            }else{
                mTitle = Arrays.asList("精选", "活跃", "特惠视频");
            }
        }
        mHomePageAdapter = new VestHomeTabAdapter(getChildFragmentManager(),showYhVideoTab);
        mBinding.viewPager.setAdapter(mHomePageAdapter);
        mBinding.viewPager.setOffscreenPageLimit(mTitle.size());
        initMagicIndicator();
        mBinding.viewPager.setCurrentItem(0);

        getIndexPopDetail();
        showManAccostDialog();
        getAllDialog();

        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            mBinding.ivClassify.setSelected(true);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * 如果消息数量大于0，那么就显示消息弹框
     *
     * @param actionEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgTopEvent actionEvent) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (MsgHelper.mList != null && MsgHelper.mList.size() > 0) {
                mBinding.clMtNote.setVisibility(View.VISIBLE);
                MsgTopBean bean = MsgHelper.mList.get(0);
                ImageLoadeUtils.loadImage(mActivity, bean.getImg(), mBinding.ivMtHead);
                mBinding.tvMtNickName.setText(bean.getName());
                mBinding.tvMtTotal.setText(bean.getUnReadCount() + "条未读消息");
            } else {
                mBinding.clMtNote.setVisibility(View.GONE);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgTopViewEvent(MessageEventBus event) {
        showYhVideoTab= SpUtils.getInt("SHOW_YH_VIDEO",0);
        if(2 == viewPagerPosition){
            if(2 == showYhVideoTab){
                mBinding.ivtopbgyh.setVisibility(View.VISIBLE);
            }else{
                mBinding.ivtopbgyh.setVisibility(View.GONE);
            }
        }else{
            mBinding.ivtopbgyh.setVisibility(View.GONE);
        }
    }
    private void initMagicIndicator() {
        mBinding.magicIndicator.setPadding(0, 0, 0, PUtil.dip2px(5));//设置底部padding
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, true);
                indicator.setMode(2);
                indicator.setYOffset(35);
                indicator.setLineHeight(UIUtil.dip2px(context, 7));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView simpleTitle = new ScaleTransitionPagerTitleView(context);
                final BadgePagerTitleView badgeTitle = new BadgePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        simpleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        simpleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                simpleTitle.setText(mTitle.get(position));
                simpleTitle.setTextSize(20);//设置Title文字大小
                simpleTitle.setNormalColor(Color.parseColor("#999999"));//颜色渐变
                simpleTitle.setPadding(PUtil.dip2px(5));//设置左右间距
                simpleTitle.setSelectedColor(Color.parseColor("#333333"));//颜色渐变
                simpleTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(position);//点击事件
                        badgeTitle.setBadgeView(null);
                    }
                });
                badgeTitle.setInnerPagerTitleView(simpleTitle);
                return badgeTitle;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                viewPagerPosition = position;
                if(position == 0 || position == 1){
                    mBinding.ivtopbgyh.setVisibility(View.GONE);
                    if (MsgHelper.mList != null && MsgHelper.mList.size() > 0) {
                        mBinding.clMtNote.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.clMtNote.setVisibility(View.GONE);
                    }
                }else if(position == 2) {
                    mBinding.clMtNote.setVisibility(View.GONE);
                    if (2 == showYhVideoTab) {
                        mBinding.ivtopbgyh.setVisibility(View.VISIBLE);
                    }else{
                        mBinding.ivtopbgyh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.cl_mt_note, R.id.iv_search, R.id.iv_sort, R.id.iv_classify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_classify:
                if (!ClickUtils.isFastClick()) return;
                mBinding.ivClassify.setSelected(! mBinding.ivClassify.isSelected());
                EventBus.getDefault().post(new ClassifyEvent());
                break;
            case R.id.iv_search:
            case R.id.iv_sort:
                if (!ClickUtils.isFastClick()) return;
                UmEvent.onEventObject("hp_screen", "首页_筛选", "筛选");
                if(searchUserPop == null){
                    searchUserPop = (SearchUserPop) new XPopup.Builder(getContext()).popupAnimation(PopupAnimation.TranslateFromTop)
                            .autoOpenSoftInput(Boolean.FALSE)
                            .asCustom(new SearchUserPop(getContext()));
                }
                searchUserPop.show();
                break;
            case R.id.cl_mt_note:
                if (!ClickUtils.isFastClick()) return;
                if (MsgHelper.mList != null && MsgHelper.mList.size() > 0) {
                    if (MsgHelper.mList.get(0) != null && MsgHelper.mList.get(0).getTargetId() != null) {
                        Intent intent = new Intent(mActivity, ChatActivity.class);
                        intent.putExtra("im_account", MsgHelper.mList.get(0).getTargetId());
                        startActivity(intent);
                    } else {
                        ToastUtil2.showToast("id为空");
                    }
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(BannerActionEvent eventBus) {
        if ( mActivity == null || mActivity.isFinishing() || isDetached()) {
            return;
        }
        LogUtils.d(" onActionEvent -->> " + eventBus.getAction());
        String action = eventBus.getAction();
        switch (action) {
            case "wish_tree":
                break;

            //每日豪礼
            case "daily_gift":
                showWelfareDialog();
                break;
            default:

                ToastUtil2.showToast("请下载最新版本哦");
                break;
        }
    }

    /**
     * 开始Call
     *
     * @param type
     */
    private void startHearCall(int type) {
        if (mActivity == null) return;
        AgoraProxy.getInstance().checkCallState(new CallStateCallback() {
            @Override
            public void onState(boolean callStared) {
                if (!callStared) {
                    FllowHeartCallActivity.toActivity(type, false);
                }
            }
        });
    }

    /**
     * 语音召唤
     */
    private void toSoundCall() {
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo != null && userInfo.getGender() != 0) {
            PermissionUtils.checkSoundPermission(mActivity, aBoolean -> {
                if (aBoolean) {
                    UmEvent.onEventObject(UmEvent.MESSAGE_RDM_VOICE, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_RDM_VOICE_NAME);
                    startHearCall(0);
                } else {
                    ToastUtil2.showToast(CallConstants.SOUND_PERMISSION_TIP);
                }
            });
        } else {
            PermissionUtils.checkSoundPermission(mActivity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    if (aBoolean) {
                        nextCall(0);
                    } else {
                        ToastUtil2.showToast(CallConstants.SOUND_PERMISSION_TIP);
                    }
                }
            });
        }
    }

    /**
     * 视频召唤
     */
    private void toVideoCall() {
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo == null) return;

        if (userInfo.getGender() != 0) {
            PermissionUtils.checkVideoPermission(getActivity(), aBoolean -> {
                if (aBoolean) {
                    startHearCall(1);
                } else {
                    ToastUtil2.showToast(CallConstants.VIDEO_PERMISSION_TIP);
                }
            });
        } else {
            PermissionUtils.checkVideoPermission(getActivity(), aBoolean -> {
                if (aBoolean) {
                    nextCall(1);
                } else {
                    ToastUtil2.showToast(CallConstants.VIDEO_PERMISSION_TIP);
                }
            });
        }
    }

    /**
     * 获取首页弹窗信息
     */
    private void getIndexPopDetail() {
        LogUtils.d(" getIndexPopDetail -->> ");
        OkGo.<LzyResponse<VoicePopDetailBean>>post(ApiUrls.INDEX_POP_DETAIL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VoicePopDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<VoicePopDetailBean>> response) {
                        super.onError(response);
                        LogUtils.d(" getIndexPopDetail onError" + response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<VoicePopDetailBean>> response) {
                        LogUtils.d(" getIndexPopDetail onSuccess");
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
                            return;
                        }

                        voicePopDetailBean = response.body().data;
                        if (voicePopDetailBean == null || voicePopDetailBean.getApply_host() == null || voicePopDetailBean.getApply_host().getShow() != 1) {
                            getReCommendList();
                        }
                        if (voicePopDetailBean != null && !TextUtils.isEmpty(voicePopDetailBean.getCancel_info())) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(mActivity, "温馨提示");
                            confirmDialog.setShowHint(voicePopDetailBean.getCancel_info());
                            confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {

                                @Override
                                public void onClickOk() {

                                    cancelLoginOut();
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                                @Override
                                public void onClick() {
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.show();
                        }
                    }
                });
    }

    /**
     * 获取推荐列表
     */
    private void getReCommendList() {
        LogUtils.d("  getReCommendList -->>");
        OkGo.<LzyResponse<RecListBean>>post(ApiUrls.RECOMMEND_LIST)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                        LogUtils.d("getReCommendList -->>  onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        LogUtils.d(" getReCommendList -->> onSuccess   ");

                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached())
                            return;
                        String todayDate = StringUtils.formatTime();
                        String today_no_tips = Shareds.getInstance().getString("today_no_tips", "");
                        if (!today_no_tips.equals(todayDate)) {
                            if (!response.body().data.getList().isEmpty()) {
                                new LuckPiPeiDialog(getActivity(), response.body().data.getList()).show();
                            }
                        }
                    }
                });
    }

    private void showWelfareDialog() {
        OkGo.<LzyResponse<WelfareBean>>post(ApiUrls.WELFARE_INFO)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WelfareBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<WelfareBean>> response) {
                        super.onError(response);
                        ToastUtil2.showToast(response != null && response.getException() != null ? response.getException().getMessage() : "");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WelfareBean>> response) {
                        LogUtils.d(" onSuccess-->> " + response.body().data);
                        if (getActivity() == null) {
                            return;
                        }
                        if (response == null || response.body() == null || response.body().data == null) {
                            return;
                        }
                        new WelfareDialog(getActivity(), response.body().data).show();
                    }
                });

    }

    /**
     * 获取所有弹窗
     */
    private void getAllDialog() {
        LogUtils.d("  getAllDialog --->> ");
        mDialogList.clear();
        ShowDialogHelper.extraDialogMap.clear();
        OkGo.<LzyResponse<AllDialogBean>>post(ApiUrls.ALL_DIALOG)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogBean>> response) {

                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogBean>> response) {
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached())
                            return;
                        if (response == null || response.body().data == null) return;

                        List<AllDialogBean.ShowListDTO> show_list = response.body().data.getShow_list();
                        if (show_list != null && show_list.size() > 0) {
                            for (AllDialogBean.ShowListDTO dialogInfo : show_list) {
                                if (dialogInfo.getShow() == 1) {
                                    if (dialogInfo.getTrigger_num() == 0) {
                                        mDialogList.add(dialogInfo);
                                    } else {
                                        ShowDialogHelper.extraDialogMap.put(dialogInfo.getType(), dialogInfo);
                                    }
                                }
                            }
                        }
                        LogUtils.json("首页弹窗汇总",ShowDialogHelper.extraDialogMap);
                        LogUtils.json("首页弹窗汇总-立即显示的",mDialogList);
                        if (mDialogList != null && mDialogList.size() > 0) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                        }
                    }
                });
    }

    /**
     * 收到切换弹框的event
     *
     * @param actionEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(ShowDialogEvent actionEvent) {
        // 如果mActivity不为空
        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing() && !isDetached()) {
            if (mDialogList == null || mDialogList.size() == 0) return;
            LogUtils.d(" onDialogEvent -->> dialogIndex  = " + dialogIndex);
            if (dialogIndex >= 0 && dialogIndex < mDialogList.size()) {
                AllDialogBean.ShowListDTO popuDetail = mDialogList.get(dialogIndex);
                dialogIndex += 1;
                LogUtils.d(" onDialogEvent -->> type = " + popuDetail.getType());
                switch (popuDetail.getType()) {
                    case "new_call": {
                        //新人免费Call
                        showCallFreeDialog();
                    }
                    break;
                    case "new_recharge": {
                        //新人首充
                        showNewUserFirstPayDialog();
                    }
                    break;
                    case "old_recharge": {
                        //老用户充值大放送
                        showOldUserDiscountDialog();
                    }
                    break;
                    case "host_new": {
                        //新女用户引导
                        showNewWomanGuideDialog();
                    }
                    break;
                    case "host_invite": {
                        //主播邀请
                        showAuthorInviteDialog();
                    }
                    break;
                    case "host_fix_profile1": {
                        //主播补充信息
                        showGuideComleteIdentityDialog();
                    }
                    break;
                    case "host_fix_profile2": {
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }
                    break;
                    case "sign_in": {
                        //签到
                        showDaySignDialog();
                    }
                    break;

                    default:
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                        break;
                }
            }


        }
    }

    /**
     * 引导补充真实信息
     */
    private void showGuideComleteIdentityDialog() {
        GuideCompleteIdentityDialog completeIdentityDialog = new GuideCompleteIdentityDialog(mActivity);
        completeIdentityDialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        completeIdentityDialog.show();
    }


    /**
     * 展示男用户搭讪弹窗
     */
    private void showManAccostDialog() {
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            return;
        }
        LogUtils.d("  showManAccostDialog -->> ");
        String remind = SpUtils.getString("man_accost_show_dialog", "");
        if (!TextUtils.isEmpty(remind)) {
            ManAccostShowBean manAccostShowBean = new Gson().fromJson(remind, ManAccostShowBean.class);
            if (manAccostShowBean != null) {
                LogUtils.d(" showManAccostDialog isRemind = " + manAccostShowBean.isRemind());
                if (manAccostShowBean.isRemind()) {
                    return;
                }
            }
        }
        OkGo.<LzyResponse<RecListBean>>post(ApiUrls.MAN_ACCOST_LIST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                        LogUtils.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        LogUtils.d(" showManAccostDialog onSuccess -->> " + new Gson().toJson(response.body().data));
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        if (response == null || response.body().data == null) return;
                        List<RecListBean.ListBean> accostList = response.body().data.getList();
                        if (accostList != null && accostList.size() > 0) {
                            new ManAccostDialog(mActivity, accostList).show();
                        }

                    }
                });
    }

    /**
     * 注销
     */
    private void cancelLoginOut() {
        OkGo.<LzyResponse<CancelBean>>post(ApiUrls.CANCEL_ACCOUNT)
                .cacheMode(CacheMode.NO_CACHE)
                .params("option", 0)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CancelBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CancelBean>> response) {
                        super.onError(response);
                        LogUtils.d(" 注销 onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CancelBean>> response) {
                        LogUtils.d(" 注销 onSuccess ");
                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }
                        if (response.body().data.getResult() == 1) {
                            ToastUtil2.showToast("提交成功~");
                        } else {
                            ToastUtil2.showToast("提交失败,请重试~");
                        }
                    }
                });
    }


    /**
     * 展示真人认证弹窗
     */
    private void showWomanIdentity() {
        new WomanIdentityDialog(getActivity()).show();
    }

    /**
     * 引导补充照片弹窗
     */
    private void showGuideCompeltePhotoDialog() {
        GuideCompletePhotoDialog femaleReceptionDialog = new GuideCompletePhotoDialog(mActivity);
        femaleReceptionDialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        femaleReceptionDialog.show();
    }


    /**
     * 弹出每日签到弹窗
     */
    private void showDaySignDialog() {
        DaySignDialog daySignDialog = new DaySignDialog(mActivity);
        daySignDialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        daySignDialog.showDialog();
    }

    /**
     * 弹出新人首次免费Call信息
     */
    private void showCallFreeDialog() {
        LogUtils.d(" showCallFreeDialog -->>");
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "new_call")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        LogUtils.d(" onError -->>  ");
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (mActivity == null || mActivity.isFinishing())
                            return;
                        if (response == null || response.body().data == null) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        LogUtils.d(" showCallFreeDialog onSuccess -->>  " + new Gson().toJson(response.body().data));
                        if (response.body().data.getNew_call() == null) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        DialogNewCallDetailBean newCallDetailBean = response.body().data.getNew_call();
                        NewUserFreeCouponsDialog newUserFreeCouponsDialog = new NewUserFreeCouponsDialog(mActivity, newCallDetailBean);
                        newUserFreeCouponsDialog.setCloseListener(new DismissListener() {
                            @Override
                            public void onDismiss() {
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                            }
                        });
                        newUserFreeCouponsDialog.show();
                    }
                });

    }

    /**
     * 展示老用户充值大放送
     */
    private void showOldUserDiscountDialog() {
        OldUserDiscountDialog oldUserDiscountDialog = new OldUserDiscountDialog(mActivity);
        oldUserDiscountDialog.show();
    }

    private void nextCall(int callType) {
        try {
            OkGo.<LzyResponse<CallBean>>post(ApiUrls.NEXT_CALL)
                    .params("call_type", callType)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            super.onError(response);
                            LogUtils.d(" onError -->> ");
                            if (response == null || response.getException() == null || !(response.getException() instanceof MyServerException))
                                return;
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception == null) return;
                            LogUtils.d(" ErrorCode = " + exception.getCode());
                            switch (exception.getCode()) {
                                case 400015:
                                    CallBean callBean = null;
                                    String tipInfo = "";
                                    if (exception.getData() != null && exception.getData() instanceof CallBean) {
                                        callBean = (CallBean) exception.getData();
                                        if (callBean != null) {
                                            tipInfo = callBean.getTip();
                                        }
                                    }
                                    new FastMatchNoteDialog(mActivity, callType, tipInfo).show();
                                    break;
                                case 400016:
                                    new FastMatchLevelDialog(mActivity, callType).show();
                                    break;
                                case 400006:
                                    new FastMatchCardDialog(mActivity, callType).show();
                                    break;
                                case 100010:
                                    new FastMatchPhoneDialog(mActivity, callType).show();
                                    break;
                                default:
                                    ToastUtil2.showToast(exception.getMsg());
                                    break;
                            }
                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<CallBean>> response) {
                            LogUtils.d(" onSuccess -->> ");
                            if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) return;
                            if (response == null || response.body().data == null || response.body().data.getUser_info() == null) {
                                return;
                            }
                            FastMatchCallCache.getInstance().setCallBean(response.body().data);
                            if (callType == 0) {
                                AgoraProxy.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.FAST_MATCH_FROM);
                            } else {
                                LogUtils.d("  support_face = " + response.body().data.getSupport_face());
                                //视频召唤
                                AgoraProxy.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                                AgoraProxy.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.FAST_MATCH_FROM,response.body().data.jHConfig);
                            }

                            FastMatchActivity.toActivity(callType, false);
                        }
                    });
        } catch (Exception e) {
            LogUtils.d("  Exception = " + e.toString());
        }
    }

    /**
     * 弹出新人首次充值弹窗
     */
    private void showNewUserFirstPayDialog() {
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "new_recharge")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        LogUtils.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (mActivity == null || mActivity.isFinishing()) return;
                        if (response == null || response.body().data == null) return;
                        DialogNewRechargeBean newRechargeBean = response.body().data.getNew_recharge();
                        if (newRechargeBean == null) return;
                        NewUserPayFirstDialog dialog = new NewUserPayFirstDialog(mActivity, newRechargeBean);
                        dialog.setCloseListener(new DismissListener() {
                            @Override
                            public void onDismiss() {
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                            }
                        });
                        dialog.show();
                    }
                });

    }

    /**
     * 弹出新女用户引导弹窗
     */
    private void showNewWomanGuideDialog() {
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "host_new")
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        LogUtils.d("  onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {

                        if (response == null || response.body().data == null || mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                            return;
                        }
                        DialogGuideNewBean guideNewBean = response.body().data.getHost_new();
                        if (guideNewBean == null) return;
                        if (guideNewBean.getTask_list() == null || guideNewBean.getTask_list().size() == 0) {
                            return;
                        }
                        GuideWomanUserDialog dialog = new GuideWomanUserDialog(mActivity, guideNewBean);
                        dialog.setCloseListener(() -> EventBus.getDefault().post(new ShowDialogEvent(1)));
                        dialog.show();
                    }
                });

    }

    /**
     * 展示主播邀请弹窗
     */
    private void showAuthorInviteDialog() {

        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "host_invite")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (mActivity == null || mActivity.isFinishing()) return;
                        if (response == null || response.body().data == null) return;
                        DialogAuchorInviteBean dialogAuchorInviteBean = response.body().data.getHost_invite();
                        if (dialogAuchorInviteBean == null) {
                            return;
                        }
                        String string = Shareds.getInstance().getString("guide_auchor_invite_dialog", "");
                        if (!TextUtils.isEmpty(string)) {
                            NotifyRemindBean remindBean = new Gson().fromJson(string, NotifyRemindBean.class);
                            if (remindBean != null && !remindBean.isCanShow()) {
                                LogUtils.d("  no show ");
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                                return;
                            }
                        }
                        AuchorInviteDialog dialog = new AuchorInviteDialog(mActivity, dialogAuchorInviteBean);
                        dialog.setCloseListener(new DismissListener() {
                            @Override
                            public void onDismiss() {
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                            }
                        });
                        dialog.show();
                    }
                });
    }


}
