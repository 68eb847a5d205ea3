package com.altaza.chatpliao.ui.message.fragment;

import android.view.View;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.mvvm.viewmodel.MsgCallFragmentViewModel;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.message.adapter.MsgCallAdapter;

/**
 * 通话记录 page of the message tab (index 3): my calls, newest first, paged by
 * MsgCallFragmentViewModel (MESSAGES_HISTORY). A row opens the peer's profile.
 */
public class MsgCallFragment extends MsgPageFragment<MsgCallFragmentViewModel, MsgCallAdapter> {

    public MsgCallFragment() {
        super(3, MsgCallFragmentViewModel.class);
    }

    public static MsgCallFragment getInstance() {
        return new MsgCallFragment();
    }

    @Override
    protected MsgCallAdapter createAdapter() {
        return new MsgCallAdapter();
    }

    @Override
    protected void onRowChildClick(View view, int position) {
        if (view.getId() == R.id.ll_call_item) {
            UserDetailNewActivity.toActivity(mActivity, mAdapter.getItem(position).getUser_id());
        }
    }
}
