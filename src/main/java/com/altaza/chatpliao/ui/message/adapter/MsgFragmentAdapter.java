package com.altaza.chatpliao.ui.message.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the message tab (MessageNewFragment), one fragment per page in list order. The tab
 * titles come from the MagicIndicator navigator, not from this adapter.
 */
public class MsgFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public MsgFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The lazy pages (wchat BaseFragment.enableLazy) load on setUserVisibleHint, so the pager
        // must keep calling it.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
