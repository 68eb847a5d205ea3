package com.altaza.chatpliao.ui.message.activity;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.ui.message.fragment.MsgFriendFragment;

/**
 * 我的密友 (MeFragment ll_gfriend): the 心动 page of the message tab on a screen of its own.
 */
public class MsgFriendActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_friend;
    }

    @Override
    protected void init() {
        findViewById(R.id.iv_msg_friend_back).setOnClickListener(v -> finish());
        if (getSupportFragmentManager().findFragmentById(R.id.fl_msg_friend) == null) {
            MsgFriendFragment fragment = MsgFriendFragment.getInstance();
            // The page loads lazily on its visibility hint, which no pager gives it here.
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_msg_friend, fragment).commit();
        }
    }
}
