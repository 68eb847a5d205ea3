package com.altaza.chatpliao.ui.me.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.home.ItemUserInfoBean;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

/**
 * Rows of the users I follow (关注): avatar, name and self-introduction. The whole row (rlhtsrview)
 * is reported as a child click, which opens the user's profile.
 */
public class MyAttentionAdapter extends BaseQuickAdapter<ItemUserInfoBean, BaseViewHolder> {

    public MyAttentionAdapter() {
        super(R.layout.item_my_attention);
        addChildClickViewIds(R.id.rlhtsrview);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemUserInfoBean item) {
        holder.setText(R.id.tv_attention_name, item.getNick_name());
        holder.setText(R.id.tv_attention_sign, TextUtils.isEmpty(item.getSelf_intro())
                ? getContext().getString(R.string.msg_no_self_intro) : item.getSelf_intro());
        ImageLoadeUtils.loadImage(getContext(), item.getAvatar(), holder.getView(R.id.iv_attention_head));
    }
}
