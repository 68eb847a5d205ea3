/*
 * Shows one tab of a home feed: a refreshable list of users under a header that holds a grid of
 * entry buttons and an image banner. Taps on the list and the grid open pages, dialogs and calls.
 * initView builds the list, the header and the click handlers. initData passes the tab type to
 * HomeSubViewModel and asks it for entries, list data and banners, which come back through the
 * observers set in initViewObservable. The @Subscribe methods rerun the list on search or refresh
 * messages and play a gift animation whose single-play state lives in isPlayAnim. Match taps check
 * permissions, then either check the call state or send a server match request whose error codes
 * open specific dialogs.
 */
package com.altaza.chatpliao.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.adapter.HomeSubFragmentAdapter;
import com.altaza.chatpliao.adapter.HomeSubTopAdapter;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.home.BannerBean;
import com.altaza.chatpliao.bean.home.HomeTopTabBean;
import com.altaza.chatpliao.bean.home.WelfareBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.bean.message.CallBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.databinding.FragmentHomeSubLayoutBinding;
import com.altaza.chatpliao.dialog.FastMatchCardDialog;
import com.altaza.chatpliao.dialog.FastMatchLevelDialog;
import com.altaza.chatpliao.dialog.FastMatchNoteDialog;
import com.altaza.chatpliao.dialog.FastMatchPhoneDialog;
import com.altaza.chatpliao.dialog.WelfareDialog;
import com.altaza.chatpliao.listener.CallStateCallback;
import com.altaza.chatpliao.event.AccostGiftEvent;
import com.altaza.chatpliao.event.SearchEvent;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.altaza.chatpliao.mvvm.viewmodel.HomeSubViewModel;
import com.altaza.chatpliao.ui.fastMatch.FastMatchActivity;
import com.altaza.chatpliao.ui.fastMatch.FastMatchCallCache;
import com.altaza.chatpliao.ui.fllowCall.FllowHeartCallActivity;
import com.altaza.chatpliao.ui.home.RankingListActivity;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.home.adapter.BannerAdapter;
import com.altaza.chatpliao.ui.redPack.EveryRedPackActivity;
import com.altaza.chatpliao.ui.web.CommonWebViewActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.UmEvent;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;

import app.common.ToastUtil2;
import app.common.log.DebugLog;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * enableLazy, enableAdapterLoadMore and enableSimpleBar below only return fixed flags to the
 * BaseRefreshMvvmFragment base; the real work starts in initView and initData.
 */
public class HomeSubFragment extends BaseRefreshMvvmFragment<FragmentHomeSubLayoutBinding, HomeSubViewModel, Object> {
    /**
     * The "rec" default is overwritten in initView by the "type" argument, so a tab gets its type
     * through newInstance. initData copies it into the view model before the first refresh.
     */
    private String type="rec";
    private HomeSubFragmentAdapter communityHomeAdapter;
    private HomeSubTopAdapter mEntranceTabAdapter;
    /**
     * The header view, its grid rvheadv and banner are all created or found in initView, so they
     * stay null until then; initBanner checks banner for null for that reason.
     */
    private View mHeaderView;
    private RecyclerView rvheadv;

    private Banner banner;

    /**
     * Shared by starGiftLargeAnimation and playSmallAnimation. It is true from the moment the
     * pop-in starts until the fly-away ends or an error path clears it.
     */
    private boolean isPlayAnim;

    @Override
    protected String onBindBarTitleText() {
        return "卡卡";
    }

    @Override
    protected boolean enableLazy() {
        return true;
    }


    @Override
    protected boolean enableAdapterLoadMore() {
        return true;
    }

    @Override
    protected boolean enableSimpleBar() {
        return false;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_home_sub_layout;
    }

    @Override
    public HomeSubViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication))
                .get(HomeSubViewModel.class);

    }

    @NonNull
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        // communityHomeAdapter is assigned only in initView, so the wrapper holds the real adapter
        // only when this runs after initView.
        return new WrapRefresh(mBinding.refreshLayout, communityHomeAdapter);
    }

    @Override
    protected void initView() {
        showLoadingView("加载中...");
        // Reads the key that newInstance writes. The value replaces the "rec" default for this
        // fragment.
        type=getArguments().getString("type");
        LogUtils.iTag("KAKA",type);
        mBinding.rvcommunitymhp.setLayoutManager(new LinearLayoutManager(mActivity));
        communityHomeAdapter = new HomeSubFragmentAdapter();
        mBinding.rvcommunitymhp.setAdapter(communityHomeAdapter);

        // Gender 0 turns setShowMan on. Missing user info, or any other gender, turns it off.
        if (Shareds.getInstance().getMyInfo()!=null&&Shareds.getInstance().getMyInfo().getGender()==0){
            communityHomeAdapter.setShowMan(true);
        }else{
            communityHomeAdapter.setShowMan(false);
        }

        communityHomeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId()==R.id.llhtsrview){
                    // The tapped row's user_id is read from getData() at the reported position and
                    // passed to the detail page.
                    UserDetailNewActivity.toActivity(mContext,communityHomeAdapter.getData().get(position).getUser_id());
                }
            }
        });
        // The parent is passed only for layout params, and attachToRoot is false, because
        // addHeaderView attaches the view itself. setHeaderWithEmptyEnable keeps this header on
        // screen when the list is empty.
        mHeaderView = getLayoutInflater().inflate(R.layout.include_hfragment_head_layout, (ViewGroup) mBinding.rvcommunitymhp.getParent(), false);
        communityHomeAdapter.addHeaderView(mHeaderView);
        communityHomeAdapter.setHeaderWithEmptyEnable(true);

        rvheadv = (RecyclerView) mHeaderView.findViewById(R.id.rvheadv);
        banner = (Banner) mHeaderView.findViewById(R.id.banner);
        // The entry buttons are laid out four per row.
        rvheadv.setLayoutManager(new GridLayoutManager(mContext,4));
        mEntranceTabAdapter = new HomeSubTopAdapter();
        rvheadv.setAdapter(mEntranceTabAdapter);
        mEntranceTabAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.llmain) {
                    // This local type shadows the tab's type field; it is the entry's own type
                    // string.
                    String type=mEntranceTabAdapter.getData().get(position).type;
                    // Two steps turn the string into an action. For example, "rank" becomes 4,
                    // which opens RankingListActivity. An unknown string keeps -1, matches no case
                    // in the second switch and does nothing.
                    int intype=-1;
                    switch (type){
                        case "video_match":
                            intype=0;
                            break;
                        case "voice_match":
                            intype=1;
                            break;
                        case "daily_task":
                            intype=2;
                            break;
                        case "invite":
                            intype=3;
                            break;
                        case "rank":
                            intype=4;
                            break;
                        case "free_call":
                            intype=5;
                            break;
                    }
                    switch (intype){
                        case 0:
                            // Each action runs only when ClickUtils.isFastClick() returns true;
                            // otherwise the tap is dropped.
                            if (!ClickUtils.isFastClick()) {
                                return;
                            }
                            toVideoCall();
                            break;
                        case 1:
                            if (!ClickUtils.isFastClick()){
                                return;
                            }
                            toSoundCall();
                            break;
                        case 2:
                            if (!ClickUtils.isFastClick()){
                                return;
                            }
                            EveryRedPackActivity.toActivity();
                            break;
                        case 3:
                            if (!ClickUtils.isFastClick()){
                                return;
                            }
                            // The invite page needs the user's invite link, so the tap is ignored
                            // when no user info is stored. The link goes to CommonWebViewActivity
                            // as the "url" extra.
                            if (Shareds.getInstance().getMyInfo()==null){
                                return;
                            }
                            Intent intent1= new Intent(mActivity, CommonWebViewActivity.class);
                            intent1.putExtra("url",Shareds.getInstance().getMyInfo().getInvite_link());
                            intent1.putExtra("title","邀请");
                            startActivity(intent1);
                            break;
                        case 4:
                            if (!ClickUtils.isFastClick()){
                                return;
                            }
                            Intent intent = new Intent(mActivity, RankingListActivity.class);
                            mActivity.startActivity(intent);
                            break;
                        case 5:
                            if (!ClickUtils.isFastClick()){
                                return;
                            }
                            showWelfareDialog();
                            break;

                    }


                }
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent searchEvent) {
        // The search applies only to a tab that is attached, visible and user-visible. Other
        // instances of this fragment ignore the event.
        if (mActivity==null||mActivity.isFinishing()||mActivity.isDestroyed()||isDetached()||!getUserVisibleHint()||!isVisible()){
            return;
        }
        DebugLog.d("  onSearchEvent -->> isVisible = "+isVisible()+" getUserVisibleHint = "+getUserVisibleHint());
        // The view model's filter list is replaced wholesale by the event's list. If paramList is
        // null, nothing is copied, but the refresh still runs.
        if (mViewModel.paramList!=null){
            mViewModel.paramList.clear();
            mViewModel.paramList.addAll(searchEvent.getList());
        }
        mViewModel.onViewRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(AccostGiftEvent accostGiftEvent) {
        // Gift events are dropped when the activity is gone or the fragment is hidden or not
        // user-visible. Only type 1 starts an animation.
        if (mActivity==null||mActivity.isFinishing()||mActivity.isDestroyed()||isDetached()){
            return;
        }
        DebugLog.d(" isHidden =  "+isHidden());
        if (!getUserVisibleHint()||isHidden()){
            return;
        }
        if (accostGiftEvent.getType() == 1){
            DebugLog.d(" AccostGiftEvent -->>  "+new Gson().toJson(accostGiftEvent));
            starGiftLargeAnimation(accostGiftEvent.getGiftUrl(),accostGiftEvent.getLocation());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setasdasdOneTab(MessageEventBus eventBus) {

        // Only this tag reacts: it triggers the refresh layout's auto refresh and jumps the list
        // back to the top. Any other tag is ignored.
        if ("REFRESH_HOME_LDATA_EVENT".equals(eventBus.getTag())){
            mBinding.refreshLayout.autoRefresh();
            mBinding.rvcommunitymhp.scrollToPosition(0);
        }
    }

    @Override
    protected void initViewObservable() {
        mViewModel.uc.entranceEvent.observe(HomeSubFragment.this, homeTopTabBean -> {
            // Entries of type "rank" and "free_call" are removed from the received list in place
            // before it reaches the grid. The iterator's remove is used so the list can shrink
            // during the loop.
            Iterator<HomeTopTabBean> iterator = homeTopTabBean.getList().iterator();
            while (iterator.hasNext()) {
                HomeTopTabBean temp = iterator.next();
                if (temp.getType().equals("rank") || temp.getType().equals("free_call")) {
                    iterator.remove();
                }
            }
            mEntranceTabAdapter.setNewInstance(homeTopTabBean.getList());
        });

        // The view model's signal is forwarded as an EventBus message whose tag and payload are
        // the same string.
        mViewModel.uc.locationPopEvent.observe(HomeSubFragment.this, o -> {
            EventBus.getDefault().post(
                    new MessageEventBus("SHOW_LOCATION_POP_YIP_EVENT", "SHOW_LOCATION_POP_YIP_EVENT"));
        });

        // Each banner emission rebuilds the banner from scratch through initBanner.
        mViewModel.uc.bannerEvent.observe(HomeSubFragment.this, bannerBeans -> {
            initBanner(bannerBeans);
        });
    }

    private void initBanner(List<BannerBean.ListBean> beans) {
        if (banner == null) return;
        // A null or empty list hides the banner with GONE, so the header gives up its space.
        if (beans != null && beans.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // A new indicator and a new adapter are created on every call and replace the previous
            // ones.
            IndicatorView indicatorView = new IndicatorView(mActivity)
                    .setIndicatorColor(Color.DKGRAY)
                    .setIndicatorSelectorColor(Color.WHITE);

            // The 10 dp bottom margin is converted to pixels for the indicator's layout params.
            indicatorView.getParams().bottomMargin = ScreenUtils.dip2px(mActivity, 10);
            banner.setIndicator(indicatorView);
            banner.setAutoPlay(true);

            BannerAdapter mBannerAdapter = new BannerAdapter(mActivity);
            banner.setAdapter(mBannerAdapter);
            mBannerAdapter.updateItems(beans);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the tab type under "type" in the arguments Bundle, where initView reads it.
     */
    public static HomeSubFragment newInstance(String type) {
        HomeSubFragment fragment = new HomeSubFragment();
        Bundle b = new Bundle();
        b.putString("type",type);
        fragment.setArguments(b);
        return fragment;
    }



    @Override
    public void initListener() {
        super.initListener();


    }

    @Override
    public void initData() {
        // The entry list is requested first. type is set before onViewRefresh so the first list
        // load uses this tab's type. The banner is requested last.
        mViewModel.getEntranceList();
        mViewModel.type=type;
        mViewModel.onViewRefresh();
        mViewModel.getBanner();
    }


    private void showWelfareDialog() {
        DebugLog.d(" showWelfareDialog --->> ");
        // The request is tagged with this fragment; OkGo uses the tag to group requests so they
        // can be cancelled by tag.
        PostRequest<LzyResponse<WelfareBean>> okGoRequest = OkGo.<LzyResponse<WelfareBean>>post(ApiUrls.WELFARE_INFO)
                .tag(this);
        PostRequest<LzyResponse<WelfareBean>> params = okGoRequest;
        JsonCallback<LzyResponse<WelfareBean>> callback = new JsonCallback<LzyResponse<WelfareBean>>(false) {
            @Override
            public void onSuccess(final Response<LzyResponse<WelfareBean>> response) {
                DebugLog.d(" onSuccess-->> " + response.body().data);
                // A reply that arrives after the fragment has left its activity shows no dialog.
                if (getActivity() == null) return;
                if (response != null && response.body() != null && response.body().data != null) {
                    WelfareDialog dialog = new WelfareDialog(getActivity(), response.body().data);
                    dialog.show();
                }
            }

            @Override
            public void onError(Response<LzyResponse<WelfareBean>> response) {
                super.onError(response);
                if (getActivity() == null) return;
                // Shows the exception's message, or an empty toast when the response or its
                // exception is missing.
                ToastUtil2.showToast(response != null && response.getException() != null ? response.getException().getMessage() : "");
            }
        };
        params.execute(callback);
    }

    /**
     * 开始播放礼物动画
     * @param url
     */
    private void starGiftLargeAnimation(String url,int[] location){
        // Only one gift plays at a time. A gift that arrives while isPlayAnim is set is dropped,
        // not queued, and leaves the running animation's flag alone. The flag is cleared only by
        // the fly-away end or by the early exits and catch block.
        if (isPlayAnim){
            return;
        }
        // Every other early exit clears isPlayAnim so a failed start cannot block later gifts.
        if (mActivity==null||mActivity.isDestroyed()||mActivity.isFinishing()){
            isPlayAnim = false;
            return;
        }
        if (TextUtils.isEmpty(url)){
            isPlayAnim = false;
            return;
        }
        if (mBinding.ivgift ==null){
            isPlayAnim = false;
            return;
        }
        // The flag is set before any animator exists, so gifts arriving during either stage are
        // dropped.
        isPlayAnim = true;
        mBinding.ivgift.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mActivity,url,mBinding.ivgift);
        // Pop-in stage: both scales go 0 to 1.2 and back to 1 while alpha fades in, all in one
        // 2000 ms set.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mBinding.ivgift,"scaleX",0,1.2f,1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mBinding.ivgift,"scaleY",0,1.2f,1);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBinding.ivgift,"alpha",0f,1f,1f);
        AnimatorSet animatorSet = new AnimatorSet();
        // play(...).with(...) starts the three animators together, so scale and fade share the
        // same 2000 ms.
        animatorSet.play(scaleX).with(scaleY).with(alpha);
        animatorSet.setDuration(2000);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                DebugLog.d(" -- playLargeAnimation -->> start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                DebugLog.d(" -- playLargeAnimation -->> end ");
                // The activity and view are checked again after 2 seconds, since they may be gone
                // by then. In that case the flag is cleared and the fly-away is skipped.
                if (mActivity==null||mActivity.isDestroyed()||mActivity.isFinishing()||mBinding.ivgift ==null){
                    isPlayAnim = false;
                    return;
                }
                // The event's screen location is passed on as the fly-away target.
                playSmallAnimation(mBinding.ivgift,location);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 礼物飞动画
     * @param target
     */
    private void playSmallAnimation(ImageView target,int[] location) {
        try {
            // temp gets ivgift's screen position, and the end offsets are target minus self. For
            // example, a view at (500, 900) and a location of (120, 300) give a translation to
            // (-380, -600). A null location keeps the offsets at 0, so the gift only shrinks and
            // fades in place.
            int[] temp = new int[2];
            target.getLocationOnScreen(temp); //获取自身位置
            float endx = 0;
            float endy = 0;
            if (location!=null){
                endx = location[0]-temp[0];
                endy = location[1]-temp[1];
            }
            //平移动画
            ObjectAnimator translationX = ObjectAnimator.ofFloat(target, "translationX", 0, endx);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(target, "translationY", 0, endy);

            // Fade-out and shrink to 0 run for the same 1000 ms as the move, so the gift vanishes
            // as it arrives.
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(target,"alpha",1f,0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(target,"scaleX",1f,0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(target,"scaleY",1f,0f);
            //组合动画
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(1000);
            animatorSet.playTogether(translationX, translationY, alphaAnim,scaleX,scaleY);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    // Translation is reset so the next gift starts from its layout position. Scale
                    // and alpha stay at 0, which the next pop-in overrides because it starts from
                    // 0.
                    if (target!=null){
                        target.setTranslationX(0);
                        target.setTranslationY(0);
                        target.setVisibility(View.GONE);
                    }
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } catch (Exception e) {
            // Any exception while setting up the fly-away clears the flag and hides the view, so
            // later gifts can still play.
            isPlayAnim = false;
            if (target!=null){
                target.setVisibility(View.GONE);
            }
            DebugLog.d(" Exception =  "+e.toString());
        }
    }

    /**
     * 开始听的通话
     * @param callType 0:语音，1:视频
     */
    private void startHearCall(final int callType){
        // Without an activity, no call state is checked and no call page opens.
        if (mActivity==null){
            return;
        }
        // FllowHeartCallActivity opens with the given callType only when AgoraProxy reports a
        // false state; a true state does nothing.
        AgoraProxy.getInstance().checkCallState(new CallStateCallback() {
            @Override
            public void onState(boolean state) {
                if (!state){
                    FllowHeartCallActivity.toActivity(callType,false);
                }
            }
        });
    }


    /**
     * 跳转语音到语音聊天界面
     */
    private void toSoundCall(){
        // A stored user with a nonzero gender logs a UmEvent and takes the startHearCall path.
        // Gender 0, or no stored user info, takes the nextCall match request. In both paths a
        // denied permission shows a toast and opens the app's settings page.
        LoginBean.UserInfoBean  userInfoBean = Shareds.getInstance().getMyInfo();
        if (userInfoBean!=null&&userInfoBean.getGender()!=0){
            PermissionUtils.checkSoundPermission(mActivity, (aBoolean -> {
                if (aBoolean){
                    UmEvent.onEventObject(UmEvent.MESSAGE_RDM_VOICE,UmEvent.MESSAGE_FRAGMENT_NAME,UmEvent.MESSAGE_RDM_VOICE_NAME);
                    startHearCall(0);
                }else{
                    ToastUtil2.showToast(CallConstants.SOUND_PERMISSION_DENIED_TIP);
                    openCloseTipSetting();
                }
            }));

        }else{
            PermissionUtils.checkSoundPermission(mActivity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    if (aBoolean){
                        nextCall(0);
                    }else{
                        ToastUtil2.showToast(CallConstants.SOUND_PERMISSION_DENIED_TIP);
                        openCloseTipSetting();
                    }
                }
            });
        }
    }

    /**
     * 跳转视频聊天
     */
    private void toVideoCall(){
        // Unlike toSoundCall, a missing user stops here. Otherwise the same gender split applies:
        // nonzero calls startHearCall(1), and 0 calls nextCall(1).
        LoginBean.UserInfoBean  userInfoBean = Shareds.getInstance().getMyInfo();
        if (userInfoBean==null){
            return;
        }
        if (userInfoBean.getGender()!=0){
            PermissionUtils.checkVideoPermission(getActivity(), (aBoolean -> {
                if (aBoolean){
                    startHearCall(1);
                }else{
                    ToastUtil2.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
                    openCloseTipSetting();
                }
            }));
        }else{
            PermissionUtils.checkVideoPermission(getActivity(), (aBoolean -> {
                if (aBoolean){
                    nextCall(1);
                }else{
                    ToastUtil2.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
                    openCloseTipSetting();
                }
            }));
        }
    }


    /**
     * Posts call_type to the match endpoint. A reply with user_info is cached in
     * FastMatchCallCache and starts the outgoing call through AgoraProxy. FastMatchActivity is
     * opened only after the cache is set, and only when the reply has user_info.
     */
    private void nextCall(final int callType){
        try {
            DebugLog.d(" nextCall = "+callType);
            PostRequest<LzyResponse<CallBean>> okGoRequest = OkGo.<LzyResponse<CallBean>>post(ApiUrls.FAST_MATCH_CALL)
                    .params("call_type",callType)
                    .tag(this);
            PostRequest<LzyResponse<CallBean>> params = okGoRequest;
            JsonCallback<LzyResponse<CallBean>> callback = new JsonCallback<LzyResponse<CallBean>>(false) {
                @Override
                public void onSuccess(final Response<LzyResponse<CallBean>> response) {
                    DebugLog.d(" onSuccess -->> ");
                    // The reply is dropped if the activity is gone, so no call starts for a closed
                    // screen.
                    if (mActivity==null||mActivity.isDestroyed()||mActivity.isFinishing()){
                        return;
                    }
                    if (response!=null&&response.body().data!=null&&response.body().data.getUser_info()!=null){

                        FastMatchCallCache.getInstance().setCallBean(response.body().data);
                        // callType 0 sends a sound call. Any other value sends a video call, and
                        // support_face is first turned into a flag, true only when it equals 1.
                        if (callType==0){
                            AgoraProxy.getInstance().sendSoundCall(response.body().data.getUser_info(),CallConstants.CALL_SOURCE_MATCH);
                        }else{
                            DebugLog.d("  support_face = "+response.body().data.getSupport_face());
                            AgoraProxy.getInstance().setSupportFace(response.body().data.getSupport_face()==1);
                            AgoraProxy.getInstance().sendVideoCall(response.body().data.getUser_info(),CallConstants.CALL_SOURCE_MATCH,response.body().data.jHConfig);
                        }
                        FastMatchActivity.toActivity(callType,false);
                    }
                }

                @Override
                public void onError(final Response<LzyResponse<CallBean>> response) {
                    super.onError(response);
                    DebugLog.d(" onError -->> ");
                    if (getActivity() == null) return;
                    // Only MyServerException errors get handling beyond super.onError; other
                    // failures show nothing here. Each listed code opens its own dialog with the
                    // same callType, and any other code shows the server's message as a toast.
                    if (response!=null&&response.getException()!=null&&response.getException() instanceof MyServerException){
                        MyServerException exception = (MyServerException)response.getException();
                        if (exception!=null){
                            DebugLog.d(" ErrorCode = "+exception.getCode());
                            switch (exception.getCode()){
                                case 100010:
                                    new FastMatchPhoneDialog(mActivity, callType).show();
                                    break;
                                case 400006:
                                    new FastMatchCardDialog(mActivity, callType).show();
                                    break;
                                case 400015:
                                    // For this code, the dialog's text is the tip from a CallBean
                                    // attached to the exception, or an empty string when none is
                                    // attached.
                                    String  msg = "";
                                    if (exception.getData()!=null&&exception.getData() instanceof CallBean){
                                        CallBean data = (CallBean)exception.getData();
                                        if (data!=null){
                                            msg = data.getTip();
                                        }
                                    }
                                    new FastMatchNoteDialog(mActivity, callType, msg).show();
                                    break;
                                case 400016:
                                    new FastMatchLevelDialog(mActivity, callType).show();
                                    break;
                                default:
                                    ToastUtil2.showToast(exception.getMsg());
                                    break;
                            }
                        }
                    }
                }

            };
            params.execute(callback);
        }catch (Exception e){
            DebugLog.d("  Exception = "+e.toString());
        }
    }


    /**
     * 跳转权限设置
     */
    private void openCloseTipSetting() {
        // Opens this app's system details page. Any failure is only printed, so the caller
        // continues normally.
        try {
            AppUtils.launchAppDetailsSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
