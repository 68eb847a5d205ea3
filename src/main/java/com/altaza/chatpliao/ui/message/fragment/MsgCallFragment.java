package com.altaza.chatpliao.ui.message.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.FragmentDlStarLayoutBinding;
import com.altaza.chatpliao.event.RefreshCallListEvent;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.altaza.chatpliao.mvvm.viewmodel.MsgCallFragmentViewModel;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.message.adapter.MsgCallAdapter;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通话记录 page of the message tab: my calls, newest first, paged by MsgCallFragmentViewModel
 * (MESSAGES_HISTORY). It shares the refreshable list layout of the 关注 page
 * (fragment_dl_star_layout). A row opens the peer's profile.
 */
public class MsgCallFragment extends BaseRefreshMvvmFragment<FragmentDlStarLayoutBinding, MsgCallFragmentViewModel, Object> {

    /**
     * Index of this page in MessageNewFragment (RefreshCallListEvent).
     */
    private static final int PAGE_INDEX = 3;

    private MsgCallAdapter mAdapter;

    public static MsgCallFragment getInstance() {
        return new MsgCallFragment();
    }

    @Override
    protected boolean enableLazy() {
        return true;
    }

    @Override
    public void initData() {
        mViewModel.onViewRefresh();
    }

    @Override
    protected void initView() {
        mBinding.rvcommunitymhp.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MsgCallAdapter();
        mBinding.rvcommunitymhp.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_call_item) {
                UserDetailNewActivity.toActivity(mActivity, mAdapter.getItem(position).getUser_id());
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected @NonNull
    WrapRefresh onBindWrapRefresh() {
        return new WrapRefresh(mBinding.refreshLayout, mAdapter);
    }

    @Override
    public MsgCallFragmentViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(MsgCallFragmentViewModel.class);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_dl_star_layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCallListEvent(RefreshCallListEvent event) {
        if (event.getIndex() == PAGE_INDEX && mViewModel != null) {
            mViewModel.onViewRefresh();
        }
    }
}
