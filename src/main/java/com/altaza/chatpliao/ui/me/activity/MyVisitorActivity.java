package com.altaza.chatpliao.ui.me.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.home.ItemUserInfoBean;
import com.altaza.chatpliao.databinding.ActivityMyVisitorBinding;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.altaza.chatpliao.mvvm.viewmodel.MefragmentViewModel;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.me.adapter.MyAttentionAdapter;
import com.garnevik.wchat.mvvm.view.BaseMvvmActivity;

/**
 * 谁看过我: the users who visited my profile (VISIT_LIST), paged with pull to refresh and load
 * more. MeFragment opens it for VIP users only.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MyVisitorActivity extends BaseMvvmActivity<ActivityMyVisitorBinding, MefragmentViewModel> {

    private MyAttentionAdapter mAdapter;

    @Override
    protected int onBindLayout() {
        return R.layout.activity_my_visitor;
    }

    @Override
    protected MefragmentViewModel initViewModel() {
        return createViewModel(ViewModelFactory.getInstance(getApplication()), MefragmentViewModel.class);
    }

    @Override
    protected void initView() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mAdapter = new MyAttentionAdapter();
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvList.setAdapter(mAdapter);
        // A row's rlhtsrview opens that user's profile.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rlhtsrview) {
                UserDetailNewActivity.toActivity(this, ((ItemUserInfoBean) adapter.getData().get(position)).getUser_id());
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(layout -> mViewModel.onViewRefresh());
        mBinding.refreshLayout.setOnLoadMoreListener(layout -> mViewModel.onViewLoadMore());
    }

    /**
     * Page 1 replaces the rows, further pages are appended, a null page ends loading more; an empty
     * or failed page 1 empties the list (the empty view, or the base error view).
     */
    @Override
    protected void initViewObservable() {
        // Registered before initView creates the adapter, so the lambdas read mAdapter when they run.
        mViewModel.getFinishRefreshEvent().observe(this, list -> {
            ((BaseQuickAdapter) mAdapter).setList(list);
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.setNoMoreData(false);
        });
        mViewModel.getFinishLoadMoreEvent().observe(this, list -> {
            if (list == null) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            ((BaseQuickAdapter) mAdapter).addData(list);
            mBinding.refreshLayout.finishLoadMore();
        });
        mViewModel.getErrorLoadMoreEvent().observe(this, v -> mBinding.refreshLayout.finishLoadMore(false));
        mViewModel.getShowAdapterEmptyViewEvent().observe(this, emptyView -> {
            if (emptyView != null) {
                ((BaseQuickAdapter) mAdapter).setEmptyView(emptyView);
            }
            ((BaseQuickAdapter) mAdapter).setList(null);
            mBinding.refreshLayout.finishRefresh();
        });
        mViewModel.getShowAdapterNetErrViewEvent().observe(this, o -> {
            ((BaseQuickAdapter) mAdapter).setList(null);
            mBinding.refreshLayout.finishRefresh(false);
        });
    }

    @Override
    public void initData() {
        // Tag "2" selects VISIT_LIST in the shared view model.
        mViewModel.setRefresh("2");
        mViewModel.onViewRefresh();
    }
}
