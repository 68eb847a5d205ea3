package com.altaza.chatpliao.ui.gift.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.altaza.chatpliao.ui.gift.fragment.GiftListFragment;

/**
 * The two pages of the gift dialog's pager: 0 礼物, 1 背包. The page position is the gift_type the
 * dialog sends.
 */
public class GiftMainAdapter extends FragmentStateAdapter {

    public GiftMainAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return GiftListFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
