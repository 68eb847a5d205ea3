package com.altaza.chatpliao.ui.message.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.home.ItemUserInfoBean;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

/**
 * Rows of 心动 (MsgFriendFragment, MESSAGES_FRIENDS): users who follow me and whom I follow. The
 * row (ll_friend_item) opens the profile and the chat button (tv_friend_chat) the chat; both are
 * reported as child clicks.
 */
public class MsgFriendAdapter extends BaseQuickAdapter<ItemUserInfoBean, BaseViewHolder> {

    public MsgFriendAdapter() {
        super(R.layout.item_msg_friend);
        addChildClickViewIds(R.id.ll_friend_item, R.id.tv_friend_chat);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemUserInfoBean item) {
        holder.setText(R.id.tv_friend_name, item.getNick_name());
        holder.setText(R.id.tv_friend_sign, TextUtils.isEmpty(item.getSelf_intro())
                ? getContext().getString(R.string.msg_no_self_intro) : item.getSelf_intro());
        ImageLoadeUtils.loadImage(getContext(), item.getAvatar(), holder.getView(R.id.iv_friend_head));
    }
}
