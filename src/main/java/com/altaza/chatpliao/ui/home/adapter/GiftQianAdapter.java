package com.altaza.chatpliao.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.home.UserDetailGiftBean;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

/**
 * 用户详情页 礼物墙: the gifts the user received, icon, name and count. Taps on an item are child
 * clicks of ll_gift_item.
 */
public class GiftQianAdapter extends BaseQuickAdapter<UserDetailGiftBean, BaseViewHolder> {

    public GiftQianAdapter() {
        super(R.layout.item_ud_gift_view);
        addChildClickViewIds(R.id.ll_gift_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserDetailGiftBean item) {
        // The icon is relative to image_host, like the gift panel's.
        ImageLoadeUtils.loadImage(getContext(), (item.getImage_host() == null ? "" : item.getImage_host()) + item.getIcon(),
                (ImageView) holder.getView(R.id.iv_gift_icon));
        holder.setText(R.id.tv_gift_name, item.getName());
        holder.setText(R.id.tv_gift_num, "x" + item.getNum());
    }
}
