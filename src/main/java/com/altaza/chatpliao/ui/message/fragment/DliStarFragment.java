/*
 * Shows a refreshable vertical list of user entries on the message screen and opens a user's
 * detail page when a row's rlhtsrview child is tapped. initView builds the adapter.
 * onBindWrapRefresh then hands that same adapter and the refresh layout to the base class, and
 * initData asks the view model to refresh. Loaded data therefore reaches the list through the base
 * refresh wrapper, not through initViewObservable, which is empty.
 */
package com.altaza.chatpliao.ui.message.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.home.ItemUserInfoBean;
import com.altaza.chatpliao.databinding.FragmentDlStarLayoutBinding;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.altaza.chatpliao.mvvm.viewmodel.DliStarFragmentViewModel;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.me.adapter.MyAttentionAdapter;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;

public class DliStarFragment extends BaseRefreshMvvmFragment<FragmentDlStarLayoutBinding, DliStarFragmentViewModel, Object> {

    private MyAttentionAdapter mAdapter;

    public static DliStarFragment getInstance() {
        return new DliStarFragment();
    }

    @Override
    protected boolean enableLazy() {
        // Opts in to the base fragment's lazy mode, unlike the parent MessageNewFragment, which
        // returns false for itself.
        return true;
    }

    @Override
    public void initData() {
        mViewModel.onViewRefresh();
    }

    @Override
    protected void initView() {
        mBinding.rvcommunitymhp.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MyAttentionAdapter();
        mBinding.rvcommunitymhp.setAdapter(mAdapter);

        // Child clicks are filtered by view id, so other clickable children in a row do nothing.
        // The item at position is cast to ItemUserInfoBean, which assumes every entry in the
        // adapter's data is of that type.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.rlhtsrview) {
                    UserDetailNewActivity.toActivity(mActivity, ((ItemUserInfoBean) mAdapter.getData().get(position)).getUser_id());
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected @NonNull
    WrapRefresh onBindWrapRefresh() {
        // Reads mAdapter, so initView must already have run; if this were called first, a null
        // adapter would be wrapped.
        return new WrapRefresh(mBinding.refreshLayout, mAdapter);
    }

    @Override
    public DliStarFragmentViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(DliStarFragmentViewModel.class);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_dl_star_layout;
    }

}
