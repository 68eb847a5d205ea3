package com.altaza.chatpliao.vestday.adapter.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.altaza.chatpliao.fragment.HomeSubFragment;
import com.altaza.chatpliao.fragment.HomeSubNoHeadViewFragment;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.vestday.fragments.YHManVideoFragment;
import com.altaza.chatpliao.vestday.fragments.YHWmanVideoFragment;

/**
 * Pages of the home tab: 0 精选 (HomeSubFragment, list type "1", with the banner and entrance
 * header), 1 活跃 (HomeSubNoHeadViewFragment, list type "2"), and, only when showYhVideoTab is
 * not 0, 2 特惠视频 (the YH video page: the hosts' list for a man, the ranking for a woman).
 * Built with the default behaviour, so each page gets setUserVisibleHint, which the pages' lazy
 * loading waits for.
 */
public class VestHomeTabAdapter extends FragmentPagerAdapter {

    public static final String TYPE_REC = "1";
    public static final String TYPE_ACTIVE = "2";

    private final int showYhVideoTab;

    public VestHomeTabAdapter(FragmentManager fm, int showYhVideoTab) {
        super(fm);
        this.showYhVideoTab = showYhVideoTab;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return HomeSubFragment.newInstance(TYPE_REC);
            case 1:
                return HomeSubNoHeadViewFragment.newInstance(TYPE_ACTIVE);
            default:
                if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                    return YHWmanVideoFragment.newInstance();
                }
                return YHManVideoFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return showYhVideoTab == 0 ? 2 : 3;
    }
}
