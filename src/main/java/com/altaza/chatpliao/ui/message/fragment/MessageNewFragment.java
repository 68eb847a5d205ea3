/*
 * Builds the message screen: a view pager of four child pages under a tab strip, plus a more
 * button that opens a settings popup. initData creates the pages through initMsgFragment, which
 * attaches the adapter and page listener and only then builds the tab strip. Tab taps move the
 * pager, post a RefreshCallListEvent carrying the tab index on the default EventBus, log analytics
 * for some tabs and clear that tab's badge. Page changes toggle the more button, which is visible
 * only on the first page.
 */
package com.altaza.chatpliao.ui.message.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.FragmentMsgNewBinding;
import com.altaza.chatpliao.event.RefreshCallListEvent;
import com.altaza.chatpliao.popwindow.ConSettingPop;
import com.altaza.chatpliao.ui.message.adapter.MsgFragmentAdapter;
import com.altaza.chatpliao.utils.PUtil;
import com.altaza.chatpliao.utils.UmEvent;
import com.garnevik.wchat.mvvm.view.BaseFragment;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class MessageNewFragment extends BaseFragment<FragmentMsgNewBinding> {


    /**
     * Titles are matched to pages by index, so their order must stay in step with the order in
     * which initMsgFragment adds fragments; the indicator also takes its tab count from this list.
     */
    private List<String> mTitle = Arrays.asList("消息", "心动", "关注", "通话记录");
    private List<Fragment> mFragments = new ArrayList<>();
    private MsgFragmentAdapter mFragmentAdapter;


    @Override
    protected boolean enableLazy() {
        return false;
    }


    @Override
    protected int onBindLayout() {
        return R.layout.fragment_msg_new;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        mBinding.llrview.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

    }

    private void initMagicIndicator() {
        mBinding.magicIndicator.setPadding(0, 0, 0, PUtil.dip2px(5));

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY makes the line use the fixed 24 dp width set below rather than the
                // title's width. The line is 7 dp high with 4 dp rounding, while the Y offset is a
                // raw 35 that is not converted from dp like the other sizes.
                LinePagerIndicator indicator = new LinePagerIndicator(context, true);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(35f);
                indicator.setLineHeight(UIUtil.dip2px(context, 7));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Each tab is a scaling title view wrapped in a badge view, and the navigator
                // receives the wrapper. The wrapper's selection callbacks set a bold typeface on
                // the inner title in both the selected and unselected states.
                final SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);

                final BadgePagerTitleView badgeView = new BadgePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                };
                titleView.setText(mTitle.get(index));
                titleView.setTextSize(20);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setPadding(PUtil.dip2px(5));
                titleView.setSelectedColor(Color.parseColor("#121E36"));
                // The listener captures index, so each tab acts on its own position. After the
                // tap, the badge is removed by passing null.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addRepoint(index);
                        mBinding.viewPager.setCurrentItem(index);
                        // Every tab tap posts its index, including a tap on the already selected
                        // tab. Swiping between pages goes through onPageSelected, which does not
                        // post this event.
                        EventBus.getDefault().post(new RefreshCallListEvent(index));
                        badgeView.setBadgeView(null);
                    }
                });
                badgeView.setInnerPagerTitleView(titleView);
                return badgeView;
            }

        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }

    private void addRepoint(int index) {
        // Only indexes 1 and 3 are logged here; taps on tabs 0 and 2 record nothing.
        if (index == 1) {
            UmEvent.onEventObject("msg_loveclick", "密友列表", "密友详情");
        } else if (index == 3) {
            UmEvent.onEventObject("msg_calllog", "通话记录", "点击-通话记录");
        }
    }

    private void initMsgFragment() {
        // Cleared first, so a repeated call does not append a second set of pages to the list.
        mFragments.clear();
        mFragments.add(MsgListFragment.getInstance());
        mFragments.add(MsgFriendFragment.getInstance());
        mFragments.add(DliStarFragment.getInstance());
        mFragments.add(MsgCallFragment.getInstance());
        mFragmentAdapter = new MsgFragmentAdapter(getChildFragmentManager(), mFragments);
        mBinding.viewPager.setAdapter(mFragmentAdapter);
        // With four pages, a limit of 4 keeps every page's fragment alive while the user switches
        // tabs.
        mBinding.viewPager.setOffscreenPageLimit(4);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example: swiping to page 2 hides the more button and logs the play-history
                // event, while returning to page 0 shows the button again without logging
                // anything.
                if (i == 0) {
                    mBinding.ivMsgMore.setVisibility(View.VISIBLE);
                }else{
                    mBinding.ivMsgMore.setVisibility(View.GONE);
                    UmEvent.onEventObject(UmEvent.MESSAGE_PLAY_HISTORY, UmEvent.MESSAGE_FRAGMENT_NAME,
                            UmEvent.MESSAGE_PLAY_HISTORY_NAME);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Built after the adapter is set, so the navigator's count and ViewPagerHelper.bind work
        // on a pager that already has its pages.
        initMagicIndicator();
    }


    @Override
    public void initData() {
        initMsgFragment();
    }


    @Override
    public void initListener() {
        mBinding.ivMsgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMorePop();
            }
        });
    }

    private void showMorePop() {
        // Returns early when the fragment is no longer attached to an activity, since the popup is
        // built on mActivity.
        if (getActivity() == null){
            return;
        }

        new XPopup.Builder(mActivity).isClickThrough(false).enableDrag(true).popupAnimation(PopupAnimation.ScrollAlphaFromBottom).dismissOnTouchOutside(true).asCustom(new ConSettingPop(mActivity)).show();
    }
}
