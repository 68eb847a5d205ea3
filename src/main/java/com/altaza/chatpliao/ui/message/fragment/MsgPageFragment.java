package com.altaza.chatpliao.ui.message.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.FragmentDlStarLayoutBinding;
import com.altaza.chatpliao.event.RefreshCallListEvent;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page of the message tab that is a paged list on the refreshable list layout of the 关注 page
 * (fragment_dl_star_layout): MsgFriendFragment (心动) and MsgCallFragment (通话记录). It loads lazily
 * with a refresh, and refreshes again when MessageNewFragment reselects its tab
 * (RefreshCallListEvent carrying this page's index), except on the tap that made the lazy load.
 * The subclass gives the adapter and what a tapped row child does.
 */
public abstract class MsgPageFragment<VM extends BaseRefreshViewModel<?, Object>, A extends BaseQuickAdapter<?, ?>>
        extends BaseRefreshMvvmFragment<FragmentDlStarLayoutBinding, VM, Object> {

    /**
     * Index of this page in MessageNewFragment (RefreshCallListEvent).
     */
    private final int pageIndex;
    private final Class<VM> viewModelClass;

    protected A mAdapter;
    /**
     * True while the tab tap that showed the page first is handled: its load is under way.
     */
    private boolean mFirstLoad;

    protected MsgPageFragment(int pageIndex, Class<VM> viewModelClass) {
        this.pageIndex = pageIndex;
        this.viewModelClass = viewModelClass;
    }

    protected abstract A createAdapter();

    /**
     * A tap on a clickable child view of the row at position.
     */
    protected abstract void onRowChildClick(View view, int position);

    @Override
    protected boolean enableLazy() {
        return true;
    }

    @Override
    public void initData() {
        mFirstLoad = true;
        mBinding.getRoot().post(() -> mFirstLoad = false);
        mViewModel.onViewRefresh();
    }

    @Override
    protected void initView() {
        mBinding.rvcommunitymhp.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = createAdapter();
        mBinding.rvcommunitymhp.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onRowChildClick(view, position));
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
    public VM initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(viewModelClass);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_dl_star_layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCallListEvent(RefreshCallListEvent event) {
        if (event.getIndex() == pageIndex && mViewModel != null && !mFirstLoad) {
            mViewModel.onViewRefresh();
        }
    }
}
