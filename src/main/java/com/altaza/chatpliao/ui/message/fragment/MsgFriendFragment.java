package com.altaza.chatpliao.ui.message.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.home.ItemUserInfoBean;
import com.altaza.chatpliao.databinding.FragmentDlStarLayoutBinding;
import com.altaza.chatpliao.event.RefreshCallListEvent;
import com.altaza.chatpliao.mvvm.ViewModelFactory;
import com.altaza.chatpliao.mvvm.viewmodel.MsgFriendFragmentViewModel;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;
import com.altaza.chatpliao.ui.message.adapter.MsgFriendAdapter;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 心动 page of the message tab (also the body of MsgFriendActivity): my friends, paged by
 * MsgFriendFragmentViewModel (MESSAGES_FRIENDS). It shares the refreshable list layout of the 关注
 * page (fragment_dl_star_layout). A row opens the friend's profile, its chat button the chat.
 */
public class MsgFriendFragment extends BaseRefreshMvvmFragment<FragmentDlStarLayoutBinding, MsgFriendFragmentViewModel, Object> {

    /**
     * Index of this page in MessageNewFragment (RefreshCallListEvent).
     */
    private static final int PAGE_INDEX = 1;

    private MsgFriendAdapter mAdapter;

    public static MsgFriendFragment getInstance() {
        return new MsgFriendFragment();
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
        mAdapter = new MsgFriendAdapter();
        mBinding.rvcommunitymhp.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ItemUserInfoBean bean = mAdapter.getItem(position);
            if (view.getId() == R.id.tv_friend_chat) {
                Intent intent = new Intent(mActivity, ChatActivity.class);
                intent.putExtra("im_account", bean.getIm_account());
                startActivity(intent);
            } else if (view.getId() == R.id.ll_friend_item) {
                UserDetailNewActivity.toActivity(mActivity, bean.getUser_id());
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
    public MsgFriendFragmentViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(MsgFriendFragmentViewModel.class);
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
