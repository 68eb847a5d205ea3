package com.altaza.chatpliao.ui.me.activity;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.home.ItemUserInfoBean;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.altaza.chatpliao.mvvm.viewmodel.MefragmentViewModel;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.me.adapter.MyAttentionAdapter;
import com.garnevik.wchat.mvvm.view.BaseMvvmActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of the me tab's user lists (关注, 粉丝, 谁看过我): one list of MefragmentViewModel, picked by
 * getListTag(), paged with pull to refresh and load more. The subclass layout holds iv_back,
 * refreshLayout and rv_list; a row's rlhtsrview opens that user's profile.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseUserListActivity<V extends ViewDataBinding> extends BaseMvvmActivity<V, MefragmentViewModel> {

    private MyAttentionAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * The tag that selects the list in the shared view model: "0" ME_LIST, "1" FANS_LIST,
     * "2" VISIT_LIST.
     */
    protected abstract String getListTag();

    @Override
    protected MefragmentViewModel initViewModel() {
        return createViewModel(ViewModelFactory.getInstance(getApplication()), MefragmentViewModel.class);
    }

    @Override
    protected void initView() {
        mBinding.getRoot().findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mAdapter = new MyAttentionAdapter();
        RecyclerView rvList = mBinding.getRoot().findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rlhtsrview) {
                UserDetailNewActivity.toActivity(this, ((ItemUserInfoBean) adapter.getData().get(position)).getUser_id());
            }
        });
        refreshLayout = mBinding.getRoot().findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> mViewModel.onViewRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> mViewModel.onViewLoadMore());
    }

    /**
     * Page 1 replaces the rows, further pages are appended, a null page ends loading more; an empty
     * or failed page 1 empties the list (the empty view, or the base error view).
     */
    @Override
    protected void initViewObservable() {
        // Registered before initView creates the adapter and finds refreshLayout, so the lambdas
        // read the fields when they run.
        mViewModel.getFinishRefreshEvent().observe(this, list -> {
            ((BaseQuickAdapter) mAdapter).setList(list);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        });
        mViewModel.getFinishLoadMoreEvent().observe(this, list -> {
            if (list == null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            ((BaseQuickAdapter) mAdapter).addData(list);
            refreshLayout.finishLoadMore();
        });
        mViewModel.getErrorLoadMoreEvent().observe(this, v -> refreshLayout.finishLoadMore(false));
        mViewModel.getShowAdapterEmptyViewEvent().observe(this, emptyView -> {
            if (emptyView != null) {
                ((BaseQuickAdapter) mAdapter).setEmptyView(emptyView);
            }
            ((BaseQuickAdapter) mAdapter).setList(null);
            refreshLayout.finishRefresh();
        });
        mViewModel.getShowAdapterNetErrViewEvent().observe(this, o -> {
            ((BaseQuickAdapter) mAdapter).setList(null);
            refreshLayout.finishRefresh(false);
        });
    }

    @Override
    public void initData() {
        mViewModel.setRefresh(getListTag());
        mViewModel.onViewRefresh();
    }
}
