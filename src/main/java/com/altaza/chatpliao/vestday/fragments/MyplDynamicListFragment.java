package com.altaza.chatpliao.vestday.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.adapter.DyListAdapter;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.databinding.VestFragmentDynamicListSonBinding;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.altaza.chatpliao.mvvm.viewmodel.VestDyFragmentViewModel;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One list page of the dynamics tab: the moments of DYNAMIC_LIST for the list type of
 * newInstance(type), refreshed on pull, the next page at the end, the empty view when there are
 * none. A row opens the poster's profile; likes, follows, photos and the chat button are handled
 * by DyListAdapter. Tapping the dynamics tab again (REFRESH_HOME_DYDATA_EVENT) refreshes the page
 * the user sees.
 */
public class MyplDynamicListFragment extends BaseRefreshMvvmFragment<VestFragmentDynamicListSonBinding, VestDyFragmentViewModel, Object> {

    private String type = MyplDynamicFragment.TYPE_ALL;
    private DyListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    public static MyplDynamicListFragment newInstance(String type) {
        MyplDynamicListFragment fragment = new MyplDynamicListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.vest_fragment_dynamic_list_son;
    }

    @Override
    public VestDyFragmentViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(VestDyFragmentViewModel.class);
    }

    @Override
    protected boolean enableAdapterLoadMore() {
        return true;
    }

    @NonNull
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        return new WrapRefresh(mRefreshLayout, mAdapter);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type", MyplDynamicFragment.TYPE_ALL);
        }
        mRefreshLayout = mBinding.getRoot().findViewById(R.id.refreshLayout);
        mRecyclerView = mBinding.getRoot().findViewById(R.id.rv_dynamic_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DyListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.llhtsrview) {
                UserDetailNewActivity.toActivity(mContext, mAdapter.getData().get(position).getUser_id());
            }
        });
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    public void initData() {
        mViewModel.type = type;
        mViewModel.onViewRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MessageEventBus event) {
        if ("REFRESH_HOME_DYDATA_EVENT".equals(event.getTag()) && getUserVisibleHint() && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }
}
