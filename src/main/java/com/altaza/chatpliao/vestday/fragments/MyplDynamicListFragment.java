package com.altaza.chatpliao.vestday.fragments;

import android.os.Bundle;


import com.altaza.chatpliao.R;
import com.altaza.chatpliao.adapter.DyListAdapter;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.databinding.VestFragmentDynamicListSonBinding;
import com.altaza.chatpliao.mvvm.viewmodel.VestDyFragmentViewModel;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One list page of the dynamics tab: the moments of DYNAMIC_LIST for the list type of
 * newInstance(type), refreshed on pull, the next page at the end, the empty view when there are
 * none. A row opens the poster's profile; likes, follows, photos and the chat button are handled
 * by DyListAdapter. Tapping the dynamics tab again (REFRESH_HOME_DYDATA_EVENT) refreshes the page
 * the user sees.
 */
public class MyplDynamicListFragment extends LoadMoreListFragment<VestFragmentDynamicListSonBinding, VestDyFragmentViewModel, DyListAdapter> {

    private String type = MyplDynamicFragment.TYPE_ALL;

    public MyplDynamicListFragment() {
        super(R.layout.vest_fragment_dynamic_list_son, R.id.rv_dynamic_list, VestDyFragmentViewModel.class);
    }

    public static MyplDynamicListFragment newInstance(String type) {
        MyplDynamicListFragment fragment = new MyplDynamicListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DyListAdapter createAdapter() {
        return new DyListAdapter();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type", MyplDynamicFragment.TYPE_ALL);
        }
        super.initView();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.llhtsrview) {
                UserDetailNewActivity.toActivity(mContext, mAdapter.getData().get(position).getUser_id());
            }
        });
    }

    @Override
    public void initData() {
        mViewModel.type = type;
        super.initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MessageEventBus event) {
        if ("REFRESH_HOME_DYDATA_EVENT".equals(event.getTag()) && getUserVisibleHint() && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }
}
