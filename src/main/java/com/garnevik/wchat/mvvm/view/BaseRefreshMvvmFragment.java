/*
 * BaseMvvmFragment for a paged list. The subclass hands its SmartRefreshLayout and list adapter
 * over in onBindWrapRefresh (called once the view exists, so initView may create the adapter).
 * Pull to refresh and load more call the ViewModel's onViewRefresh and onViewLoadMore, and the
 * ViewModel's list events are applied here: page 1 replaces the adapter's data, further pages are
 * appended, a null further page ends loading more, and an empty or failed page 1 shows the
 * adapter's empty or network-error view. Load more comes from the adapter (BRVAH LoadMoreModule)
 * when enableAdapterLoadMore() is true, otherwise from the refresh layout's footer.
 */
package com.garnevik.wchat.mvvm.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altaza.asda.common.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.DialogConfig;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseRefreshMvvmFragment<DB extends ViewDataBinding, VM extends BaseRefreshViewModel<?, T>, T>
        extends BaseMvvmFragment<DB, VM> {

    protected WrapRefresh mWrapRefresh;

    /**
     * The refresh layout and the adapter of the list; the adapter must already exist.
     */
    @NonNull
    protected abstract WrapRefresh onBindWrapRefresh();

    /**
     * True when the adapter implements LoadMoreModule and loads more itself; false uses the
     * refresh layout's load-more footer.
     */
    protected boolean enableAdapterLoadMore() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Wired before super, which may call initData and so start the first load.
        mWrapRefresh = onBindWrapRefresh();
        initRefresh();
        initRefreshObservable();
        super.onViewCreated(view, savedInstanceState);
    }

    private void initRefresh() {
        SmartRefreshLayout refreshLayout = mWrapRefresh.refreshLayout;
        refreshLayout.setOnRefreshListener(layout -> mViewModel.onViewRefresh());
        if (enableAdapterLoadMore()) {
            refreshLayout.setEnableLoadMore(false);
            mWrapRefresh.quickAdapter.getLoadMoreModule()
                    .setOnLoadMoreListener(() -> mViewModel.onViewLoadMore());
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnLoadMoreListener(layout -> mViewModel.onViewLoadMore());
        }
    }

    private void initRefreshObservable() {
        mViewModel.getFinishRefreshEvent().observe(this, list -> {
            mWrapRefresh.quickAdapter.setList(list);
            mWrapRefresh.refreshLayout.finishRefresh();
            mWrapRefresh.refreshLayout.setNoMoreData(false);
        });
        mViewModel.getFinishLoadMoreEvent().observe(this, list -> {
            if (list == null) {
                if (enableAdapterLoadMore()) {
                    mWrapRefresh.quickAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mWrapRefresh.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                return;
            }
            mWrapRefresh.quickAdapter.addData((List) list);
            if (enableAdapterLoadMore()) {
                mWrapRefresh.quickAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mWrapRefresh.refreshLayout.finishLoadMore();
            }
        });
        mViewModel.getErrorLoadMoreEvent().observe(this, v -> {
            if (enableAdapterLoadMore()) {
                mWrapRefresh.quickAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                mWrapRefresh.refreshLayout.finishLoadMore(false);
            }
        });
        // An empty page 1: the ViewModel's view if it sends one, else the default empty view.
        mViewModel.getShowAdapterEmptyViewEvent().observe(this, emptyView -> {
            if (emptyView != null) {
                mWrapRefresh.quickAdapter.setEmptyView(emptyView);
            } else {
                mWrapRefresh.quickAdapter.setEmptyView(new AdapterEmptyView(mContext));
            }
            mWrapRefresh.quickAdapter.setList(null);
            mWrapRefresh.refreshLayout.finishRefresh();
        });
        // A failed page 1: the list is emptied so the error view, with its retry button, shows.
        mViewModel.getShowAdapterNetErrViewEvent().observe(this, o -> {
            AdapterEmptyView errorView = new AdapterEmptyView(mContext);
            errorView.setEmptyBean(getNetErrorBean());
            mWrapRefresh.quickAdapter.setEmptyView(errorView);
            mWrapRefresh.quickAdapter.setList(null);
            mWrapRefresh.refreshLayout.finishRefresh(false);
        });
    }

    private DialogConfig getNetErrorBean() {
        DialogConfig bean = new DialogConfig();
        bean.iconRes = R.mipmap.ic_net_error;
        bean.message = "加载失败，请检查网络后重试";
        bean.buttonText = "重新加载";
        bean.listener = () -> mWrapRefresh.refreshLayout.autoRefresh();
        return bean;
    }

    /**
     * The list a BaseRefreshMvvmFragment drives: its refresh layout and its adapter.
     */
    public class WrapRefresh {
        public SmartRefreshLayout refreshLayout;
        public BaseQuickAdapter quickAdapter;

        public WrapRefresh(@NonNull SmartRefreshLayout refreshLayout, @NonNull BaseQuickAdapter quickAdapter) {
            this.refreshLayout = refreshLayout;
            this.quickAdapter = quickAdapter;
        }
    }
}
