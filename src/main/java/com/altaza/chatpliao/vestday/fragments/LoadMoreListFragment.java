package com.altaza.chatpliao.vestday.fragments;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A paged list page whose layout holds a SmartRefreshLayout (refreshLayout) around a vertical
 * RecyclerView, and whose adapter loads the next page itself (LoadMoreModule). initView sets the
 * list up (subclasses add the rest of the page after super.initView()); initData loads page 1.
 * YHManVideoFragment, YHWmanVideoFragment and MyplDynamicListFragment.
 */
public abstract class LoadMoreListFragment<DB extends ViewDataBinding, VM extends BaseRefreshViewModel<?, Object>, A extends BaseQuickAdapter<?, ?>>
        extends BaseRefreshMvvmFragment<DB, VM, Object> {

    private final int layoutId;
    private final int listId;
    private final Class<VM> viewModelClass;

    protected A mAdapter;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    protected LoadMoreListFragment(@LayoutRes int layoutId, @IdRes int listId, Class<VM> viewModelClass) {
        this.layoutId = layoutId;
        this.listId = listId;
        this.viewModelClass = viewModelClass;
    }

    /**
     * The list's adapter; it must implement LoadMoreModule.
     */
    protected abstract A createAdapter();

    @Override
    protected int onBindLayout() {
        return layoutId;
    }

    @Override
    public VM initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(viewModelClass);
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
        mRefreshLayout = mBinding.getRoot().findViewById(R.id.refreshLayout);
        mRecyclerView = mBinding.getRoot().findViewById(listId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    public void initData() {
        mViewModel.onViewRefresh();
    }
}
