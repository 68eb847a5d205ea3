/*
 * Shows a refreshable, paged list of users for one list type and can play a gift animation over
 * it. newInstance stores the type in the arguments; initView reads it and sets up the adapter, and
 * initData passes it to the view model and starts the first load. EventBus messages on the main
 * thread can refresh and scroll to the top, replace search parameters and reload, or start the
 * gift animation. The gift grows in, then flies to a screen point from the event while shrinking
 * and fading. isPlayAnim allows one animation at a time.
 */
package com.altaza.chatpliao.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.adapter.HomeSubFragmentAdapter;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.databinding.FragmentHomeSubLayoutBinding;
import com.altaza.chatpliao.event.AccostGiftEvent;
import com.altaza.chatpliao.event.SearchEvent;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.altaza.chatpliao.mvvm.viewmodel.HomeSubViewModel;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSubNoHeadViewFragment extends BaseRefreshMvvmFragment<FragmentHomeSubLayoutBinding, HomeSubViewModel, Object> {

    /**
     * initView replaces this default with the "type" argument.
     */
    private String type = "rec";
    private HomeSubFragmentAdapter communityHomeAdapter;
    /**
     * True from the start of the large animation until the small one ends or fails; while it is
     * true, new gift events are ignored.
     */
    private boolean isPlayAnim;

    /**
     * Passes the type through the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static HomeSubNoHeadViewFragment newInstance(String type) {
        HomeSubNoHeadViewFragment fragment = new HomeSubNoHeadViewFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean enableLazy() {
        return true;
    }

    @Override
    protected String onBindBarTitleText() {
        return "卡卡";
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
    protected void initViewObservable() {
    }

    @Override
    public void initData() {
        // type is set before the refresh so the load requests this fragment's list; it relies on
        // initView having already read the argument.
        mViewModel.type = type;
        mViewModel.onViewRefresh();
    }

    @Override
    protected boolean enableAdapterLoadMore() {
        return true;
    }

    @Override
    protected void initView() {
        showLoadingView("加载中...");
        type = getArguments().getString("type");

        mBinding.rvcommunitymhp.setLayoutManager(new LinearLayoutManager(mActivity));
        communityHomeAdapter = new HomeSubFragmentAdapter();
        mBinding.rvcommunitymhp.setAdapter(communityHomeAdapter);
        // The adapter shows man mode only when a profile exists with gender 0; a missing profile
        // counts as false.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            communityHomeAdapter.setShowMan(true);
        } else {
            communityHomeAdapter.setShowMan(false);
        }

        communityHomeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Only a click on the llhtsrview child opens the detail page of the user at that
                // row; other child clicks lead nowhere here.
                if (view.getId() == R.id.llhtsrview) {
                    // 用户详情页
                    UserDetailNewActivity.toActivity(mContext, communityHomeAdapter.getData().get(position).getUser_id());
                } else if (view.getId() != R.id.tv_chat_msg) {
                    view.getId();
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setasdasdOneTab(MessageEventBus messageEventBus) {

        // Only this tag is handled: the layout starts its own refresh and the list jumps back to
        // its first row.
        if ("REFRESH_HOME_LDATA_EVENT".equals(messageEventBus.getTag())) {

            mBinding.refreshLayout.autoRefresh();

            mBinding.rvcommunitymhp.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent mEvent) {
        // Dropped once the activity is finishing or destroyed, or the fragment is detached, so
        // views of a dead screen are not touched.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) return;

        // Only the shown instance applies the search; other instances that get the same event
        // while not visible keep their parameters.
        if (getUserVisibleHint() && isVisible()) {
            // The parameters are replaced, not appended; if paramList is null, the reload runs
            // with the old conditions.
            if (mViewModel.paramList != null) {
                mViewModel.paramList.clear();
                mViewModel.paramList.addAll(mEvent.getList());
            }

            mViewModel.onViewRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(AccostGiftEvent accostGiftEvent) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached() || !getUserVisibleHint() || isHidden())
            return;

        // Only type 1 plays an animation; other types are ignored here.
        if (accostGiftEvent.getType() == 1) {
            // 播放
            starGiftLargeAnimation(accostGiftEvent.getGiftUrl(), accostGiftEvent.getLocation());
        }
    }


    /**
     * A gone activity, an empty URL or a missing view clears the flag and returns; a running
     * animation returns early and leaves the flag set.
     */
    private void starGiftLargeAnimation(String gifUrl, int location[]) {
        if (isPlayAnim) {
            return;
        }

        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            isPlayAnim = false;
            return;
        }

        if (TextUtils.isEmpty(gifUrl) || mBinding.ivgift == null) {
            isPlayAnim = false;
            return;
        }

        isPlayAnim = true;
        mBinding.ivgift.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mActivity, gifUrl, mBinding.ivgift);
        // Scale runs 0, then 1.2, then 1.0 over 2000 ms, so the gift overshoots by 20% near the
        // midpoint and settles at full size; alpha reaches 1 halfway and holds.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mBinding.ivgift, "scaleX", 0f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mBinding.ivgift, "scaleY", 0f, 1.2f, 1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBinding.ivgift, "alpha", 0f, 1.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY).with(alpha);
        animatorSet.setDuration(2000);
        animatorSet.start();
        // The listener is added after start but still gets the end callback, which comes about 2
        // seconds later.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Checks again, since the activity may have closed during the 2 seconds; on that
                // path the flag is cleared and the gift stays where it is.
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || mBinding.ivgift == null) {
                    isPlayAnim = false;
                    return;
                }

                playSmallAnimation(mBinding.ivgift, location);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void playSmallAnimation(ImageView ivCache, int location[]) {
        try {
            int[] locationTimes = new int[2];
            // The gift's current screen position, subtracted from the target to get the travel
            // offset.
            ivCache.getLocationOnScreen(locationTimes);

            // 初始位置
            int initx = 0;
            int inity = 0;

            // 目标位置：比如你要去的控件's位置
            int desx = initx;
            int desy = inity;
            if (location != null) {
                //获取目标地点的坐标
                desx = location[0] - locationTimes[0];
                desy = location[1] - locationTimes[1];
            }

            int time = 1000;
            //属性动画1:xy组合移动、渐变动画、缩放比例
            ObjectAnimator mCloseTimeTransYAnimator = ObjectAnimator.ofFloat(ivCache, "translationX", 0, desx);
            ObjectAnimator mCloseTimeTransXAnimator = ObjectAnimator.ofFloat(ivCache, "translationY", 0, desy);
            ObjectAnimator mCloseTimeAlphaAnimator = ObjectAnimator.ofFloat(ivCache, "alpha", 1f, 0f);
            ObjectAnimator mCloseTimeScalYAnimator = ObjectAnimator.ofFloat(ivCache, "scaleX", 1f, 0f);
            ObjectAnimator mCloseTimeScalXAnimator = ObjectAnimator.ofFloat(ivCache, "scaleY", 1f, 0f);

            //组合动画
            AnimatorSet mNarrowAnimatorSet = new AnimatorSet();
            // Movement, fade and shrink all run together for 1000 ms, so the gift reaches the
            // target just as it vanishes.
            mNarrowAnimatorSet.setDuration(time);
            //同时执行
            mNarrowAnimatorSet.playTogether(mCloseTimeTransYAnimator, mCloseTimeTransXAnimator, mCloseTimeAlphaAnimator, mCloseTimeScalYAnimator, mCloseTimeScalXAnimator);
            //执行动画
            mNarrowAnimatorSet.start();
            //添加动画执行的监听
            mNarrowAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Translation is reset so the next gift starts from the laid-out position;
                    // scale and alpha stay at 0, where the next large animation begins anyway.
                    if (ivCache != null) {
                        ivCache.setTranslationX(0);
                        ivCache.setTranslationY(0);
                        ivCache.setVisibility(View.GONE);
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
            // Any failure clears the flag and hides the view so later gifts can still play.
            isPlayAnim = false;
            if (ivCache != null) ivCache.setVisibility(View.GONE);
        }
    }


    @Override
    @NonNull
    protected BaseRefreshMvvmFragment<FragmentHomeSubLayoutBinding, HomeSubViewModel, Object>.WrapRefresh onBindWrapRefresh() {
        // Pairs the refresh layout with the adapter for refresh and load more; it relies on
        // initView having created communityHomeAdapter, which is null before that.
        return new WrapRefresh(mBinding.refreshLayout, communityHomeAdapter);
    }

    @Override
    public HomeSubViewModel initViewModel() {
        // The view model is scoped to this fragment, so its type and paramList survive
        // configuration changes.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(HomeSubViewModel.class);
    }
}
