package com.altaza.chatpliao.ui.message.fragment;

import android.content.Intent;
import android.view.View;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.home.ItemUserInfoBean;
import com.altaza.chatpliao.mvvm.viewmodel.MsgFriendFragmentViewModel;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;
import com.altaza.chatpliao.ui.message.adapter.MsgFriendAdapter;

/**
 * 心动 page of the message tab (index 1; also the body of MsgFriendActivity): my friends, paged by
 * MsgFriendFragmentViewModel (MESSAGES_FRIENDS). A row opens the friend's profile, its chat
 * button the chat.
 */
public class MsgFriendFragment extends MsgPageFragment<MsgFriendFragmentViewModel, MsgFriendAdapter> {

    public MsgFriendFragment() {
        super(1, MsgFriendFragmentViewModel.class);
    }

    public static MsgFriendFragment getInstance() {
        return new MsgFriendFragment();
    }

    @Override
    protected MsgFriendAdapter createAdapter() {
        return new MsgFriendAdapter();
    }

    @Override
    protected void onRowChildClick(View view, int position) {
        ItemUserInfoBean bean = mAdapter.getItem(position);
        if (view.getId() == R.id.tv_friend_chat) {
            Intent intent = new Intent(mActivity, ChatActivity.class);
            intent.putExtra("im_account", bean.getIm_account());
            startActivity(intent);
        } else if (view.getId() == R.id.ll_friend_item) {
            UserDetailNewActivity.toActivity(mActivity, bean.getUser_id());
        }
    }
}
