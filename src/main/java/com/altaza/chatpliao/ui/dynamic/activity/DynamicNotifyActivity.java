/*
 * The view model owns the requests and the paging. The activity only forwards pull and load-more
 * gestures to it and renders what its LiveData events deliver. A refresh result replaces the rows,
 * a load-more result appends to them, a null load-more result ends paging, and the empty-view and
 * network-error events stop the pull animation. All observers are registered in init before
 * initData starts the first refresh.
 */
package com.altaza.chatpliao.ui.dynamic.activity;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.dynamic.DynamicNotifyBean;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.altaza.chatpliao.mvvm.viewmodel.DyNotiViewModel;
import com.altaza.chatpliao.ui.dynamic.adapter.DynamicNotifyAdapter;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.garnevik.wchat.widget.AdapterEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 动态通知 (from the dynamics tab): the likes and comments on my moments, through DyNotiViewModel
 * (DYNAMIC_NOTIFY); pull refreshes, the end of the list asks for more. The avatar opens the
 * user's profile; a like row opens the likers of that moment.
 */
public class DynamicNotifyActivity extends BaseActivity {

    private DyNotiViewModel mViewModel;
    private DynamicNotifyAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_notify;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init() {
        ((TextView) findViewById(R.id.tv_home_title)).setText(R.string.home_dy_notify_title);
        findViewById(R.id.iv_home_title_back).setOnClickListener(v -> finish());
        mRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.rv_dy_notify);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DynamicNotifyAdapter();
        recyclerView.setAdapter(mAdapter);
        // The avatar always opens the poster's profile. Any other child view acts only on like
        // rows with a nonzero moment id, where it opens that moment's likers; comment rows do
        // nothing here.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DynamicNotifyBean.ListBean item = mAdapter.getData().get(position);
            if (view.getId() == R.id.iv_dy_notify_head) {
                UserDetailNewActivity.toActivity(mContext, item.getUser_id());
            } else if ("like".equals(item.getType()) && item.getMoment_id() != 0) {
                DynamicLikesActivity.toActivity(mContext, item.getMoment_id());
            }
        });

        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(getApplication())).get(DyNotiViewModel.class);
        // The adapter's LoadMoreModule does the paging, so the refresh layout's own load-more
        // footer is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> mViewModel.onViewRefresh());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mViewModel.onViewLoadMore());
        mViewModel.getFinishRefreshEvent().observe(this, list -> {
            // The raw List cast bridges the view model's list type to the adapter's, which is why
            // init suppresses unchecked warnings.
            mAdapter.setList((List) list);
            mRefreshLayout.finishRefresh();
        });
        mViewModel.getFinishLoadMoreEvent().observe(this, list -> {
            // A null page means no more data. loadMoreEnd stops further load-more calls until the
            // next refresh.
            if (list == null) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData((List) list);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
        mViewModel.getErrorLoadMoreEvent().observe(this, v -> mAdapter.getLoadMoreModule().loadMoreFail());
        mViewModel.getShowAdapterEmptyViewEvent().observe(this, emptyView -> {
            // The rows are cleared first so the empty view can show. A null view from the view
            // model falls back to a default AdapterEmptyView.
            mAdapter.setList(null);
            mAdapter.setEmptyView(emptyView != null ? emptyView : new AdapterEmptyView(mContext));
            mRefreshLayout.finishRefresh();
        });
        // finishRefresh(false) ends the pull as failed and leaves the current rows untouched.
        mViewModel.getShowAdapterNetErrViewEvent().observe(this, v -> mRefreshLayout.finishRefresh(false));
    }

    @Override
    protected void initData() {
        // The first load takes the same refresh path as a pull, so its result arrives through the
        // refresh or empty-view observers.
        mViewModel.onViewRefresh();
    }
}
