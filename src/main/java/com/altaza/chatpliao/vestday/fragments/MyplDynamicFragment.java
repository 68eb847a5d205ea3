/*
 * Builds the dynamics tab in initView: a three-page ViewPager with a MagicIndicator title strip, a
 * four-column entrance grid and two top-bar buttons. initData asks the view model for the
 * entrances, and initViewObservable filters and shows them. Entrance taps route through
 * onEntrance, where the two match types go on to startMatch. startMatch checks a permission, then
 * either opens the heart call screen after an in-call check or runs fastMatch. fastMatch posts to
 * the server, caches the CallBean, places the call and opens FastMatchActivity. mTitles sets the
 * page count, the indicator titles and the offscreen limit.
 */
package com.altaza.chatpliao.vestday.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.adapter.HomeSubTopAdapter;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.home.HomeTopTabBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.bean.message.CallBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.VestFragmentDynamicParentBinding;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.altaza.chatpliao.mvvm.viewmodel.VestDyFragmentViewModel;
import com.altaza.chatpliao.playvideo.PlayDyVideoFragment;
import com.altaza.chatpliao.ui.dynamic.activity.DynamicNotifyActivity;
import com.altaza.chatpliao.ui.dynamic.activity.PublishDynamicActivity;
import com.altaza.chatpliao.ui.fastMatch.FastMatchActivity;
import com.altaza.chatpliao.ui.fastMatch.FastMatchCallCache;
import com.altaza.chatpliao.ui.fllowCall.FllowHeartCallActivity;
import com.altaza.chatpliao.ui.redPack.EveryRedPackActivity;
import com.altaza.chatpliao.ui.web.CommonWebViewActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.PUtil;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.garnevik.wchat.mvvm.view.BaseMvvmFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.common.ToastUtil2;

/**
 * 广场 (the dynamics tab of MainActivity): pages 0 广场 (all moments, DYNAMIC_LIST type "1"),
 * 1 视频 (the short-video pager, PlayDyVideoFragment) and 2 关注 (moments of the users I follow,
 * type "2"), with the entrance strip (HOME_TOP_ENTRANCE) above them and the notifications and
 * publish buttons in the top bar. Selecting a page posts PLAY_DY_VIDEO_SWICH_TAB with its index,
 * so the video page pauses when it is left.
 */
public class MyplDynamicFragment extends BaseMvvmFragment<VestFragmentDynamicParentBinding, VestDyFragmentViewModel> {

    /**
     * TYPE_ALL and TYPE_FOLLOW are passed to MyplDynamicListFragment.newInstance for pages 0 and
     * 2.
     */
    public static final String TYPE_ALL = "1";
    public static final String TYPE_FOLLOW = "2";

    /**
     * The size of this list, three, sets the pager count, the indicator and the offscreen limit.
     * Any index from 2 up gets the follow list in getItem, so a new title needs its own case
     * there.
     */
    private final List<String> mTitles = Arrays.asList("广场", "视频", "关注");
    private ViewPager mViewPager;
    private HomeSubTopAdapter mEntranceAdapter;

    @Override
    protected int onBindLayout() {
        return R.layout.vest_fragment_dynamic_parent;
    }

    @Override
    public VestDyFragmentViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(VestDyFragmentViewModel.class);
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    protected void initView() {
        clearStatus();
        View root = mBinding.getRoot();
        mViewPager = root.findViewById(R.id.dy_view_pager);
        // With a limit of 3, every page stays alive once created, so switching tabs does not
        // rebuild a list or the video page.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        mViewPager.setAdapter(new DyPagerAdapter(getChildFragmentManager()));
        // Called after the adapter is set, because initIndicator binds the indicator to
        // mViewPager.
        initIndicator(root.findViewById(R.id.dy_magic_indicator));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is 0, 1 or 2, and the video page is index 1.
                EventBus.getDefault().post(new MessageEventBus("PLAY_DY_VIDEO_SWICH_TAB", position));
            }
        });

        RecyclerView rvEntrance = root.findViewById(R.id.rv_dy_entrance);
        // Four entrances per row.
        rvEntrance.setLayoutManager(new GridLayoutManager(mContext, 4));
        mEntranceAdapter = new HomeSubTopAdapter();
        rvEntrance.setAdapter(mEntranceAdapter);
        mEntranceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the row root count, and only when ClickUtils.isFastClick returns true.
            if (view.getId() == R.id.llmain && ClickUtils.isFastClick()) {
                onEntrance(mEntranceAdapter.getData().get(position).getType());
            }
        });

        root.findViewById(R.id.tv_dy_notify).setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                startActivity(new Intent(mActivity, DynamicNotifyActivity.class));
            }
        });
        root.findViewById(R.id.tv_dy_publish).setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                startActivity(new Intent(mActivity, PublishDynamicActivity.class));
            }
        });
    }

    @Override
    protected void initViewObservable() {
        mViewModel.uc.entranceEvent.observe(this, bean -> {
            // The same entrances as the home header, without the ones only the home tab offers.
            Iterator<HomeTopTabBean> iterator = bean.getList().iterator();
            // Removing through the iterator changes the list in place without the
            // ConcurrentModificationException that removing inside a for-each would throw. The
            // filtered list then goes to the adapter.
            while (iterator.hasNext()) {
                String type = iterator.next().getType();
                if ("rank".equals(type) || "free_call".equals(type)) {
                    iterator.remove();
                }
            }
            // setNewInstance replaces the adapter's data with this list object instead of copying
            // it.
            mEntranceAdapter.setNewInstance(bean.getList());
            // The grid is hidden when filtering leaves nothing, for example a reply holding only
            // rank and free_call.
            mBinding.getRoot().findViewById(R.id.rv_dy_entrance)
                    .setVisibility(bean.getList().isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public void initData() {
        // Only the entrances are loaded here; each page loads its own content.
        mViewModel.getEntranceList();
    }

    private void initIndicator(MagicIndicator indicator) {
        CommonNavigator navigator = new CommonNavigator(mActivity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(mTitles.get(index));
                title.setTextSize(18);
                title.setPadding(PUtil.dip2px(8));
                title.setNormalColor(Color.parseColor("#999999"));
                title.setSelectedColor(Color.parseColor("#333333"));
                // A title tap moves the pager, and ViewPagerHelper then moves the indicator line
                // to match.
                title.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context, true);
                // MODE_EXACTLY draws the line at the fixed 16 dp width set below, not at the
                // title's width.
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                line.setLineHeight(UIUtil.dip2px(context, 3));
                line.setLineWidth(UIUtil.dip2px(context, 16));
                line.setRoundRadius(UIUtil.dip2px(context, 2));
                return line;
            }
        });
        indicator.setNavigator(navigator);
        // Forwards the pager's scrolls and selections to the indicator, so the line follows swipes
        // too.
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    /**
     * The entrance types as the home header reads them: the two matches, the daily tasks and the
     * invitation page.
     */
    private void onEntrance(String type) {
        // video_match passes call type 1 and voice_match passes 0. The same number later picks the
        // permission, the denial tip and the kind of call. Unknown types do nothing.
        if ("video_match".equals(type)) {
            startMatch(1);
        } else if ("voice_match".equals(type)) {
            startMatch(0);
        } else if ("daily_task".equals(type)) {
            EveryRedPackActivity.toActivity();
        } else if ("invite".equals(type)) {
            // Without a stored user there is no invitation link, so nothing opens.
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
            if (myInfo == null) {
                return;
            }
            Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
            intent.putExtra("url", myInfo.getInvite_link());
            intent.putExtra("title", "邀请");
            startActivity(intent);
        }
    }

    /**
     * A man is matched by the heart call screen, a woman by the server's fast match (the home
     * header does the same), each after the microphone or camera permission.
     */
    private void startMatch(int callType) {
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo == null) {
            return;
        }
        // Runs once the permission check is done. granted is false when the permission was
        // refused.
        io.reactivex.functions.Consumer<Boolean> afterPermission = granted -> {
            if (!granted) {
                ToastUtil2.showToast(callType == 1 ? CallConstants.VIDEO_PERMISSION_DENIED_TIP : CallConstants.SOUND_PERMISSION_DENIED_TIP);
                return;
            }
            // Gender 0 goes to fastMatch. Any other value opens the heart call screen, but only
            // when checkCallState reports no call in progress.
            if (myInfo.getGender() != 0) {
                AgoraProxy.getInstance().checkCallState(inCall -> {
                    if (!inCall) {
                        FllowHeartCallActivity.toActivity(callType, false);
                    }
                });
            } else {
                fastMatch(callType);
            }
        };
        // Call type 1 checks the video permission, and any other type checks the sound permission.
        if (callType == 1) {
            PermissionUtils.checkVideoPermission(mActivity, afterPermission);
        } else {
            PermissionUtils.checkSoundPermission(mActivity, afterPermission);
        }
    }

    private void fastMatch(int callType) {
        // tag(this) marks the request with this fragment, so OkGo can cancel it by that tag.
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.FAST_MATCH_CALL)
                .params("call_type", callType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // The reply may arrive after the activity is finishing. In that case, or
                        // when data or its user_info is missing, no call is placed and no screen
                        // opens.
                        if (mActivity == null || mActivity.isFinishing() || response.body().data == null
                                || response.body().data.getUser_info() == null) {
                            return;
                        }
                        CallBean callBean = response.body().data;
                        // The match is stored in the shared FastMatchCallCache before the call
                        // goes out and FastMatchActivity opens.
                        FastMatchCallCache.getInstance().setCallBean(callBean);
                        if (callType == 0) {
                            AgoraProxy.getInstance().sendSoundCall(callBean.getUser_info(), CallConstants.CALL_SOURCE_MATCH);
                        } else {
                            // A support_face of 1 turns the option on and any other value turns it
                            // off. It is set on every video match, so nothing carries over from an
                            // earlier call.
                            AgoraProxy.getInstance().setSupportFace(callBean.getSupport_face() == 1);
                            AgoraProxy.getInstance().sendVideoCall(callBean.getUser_info(), CallConstants.CALL_SOURCE_MATCH, callBean.jHConfig);
                        }
                        FastMatchActivity.toActivity(callType, false);
                    }
                });
    }

    /**
     * A non-static inner class, so it can read mTitles.
     */
    private class DyPagerAdapter extends FragmentPagerAdapter {

        DyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return MyplDynamicListFragment.newInstance(TYPE_ALL);
                case 1:
                    return PlayDyVideoFragment.getInstance();
                default:
                    // Every position from 2 up gets the follow list, and getCount keeps the count
                    // at three pages.
                    return MyplDynamicListFragment.newInstance(TYPE_FOLLOW);
            }
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
