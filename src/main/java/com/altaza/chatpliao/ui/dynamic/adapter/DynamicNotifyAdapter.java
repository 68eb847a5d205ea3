package com.altaza.chatpliao.ui.dynamic.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.dynamic.DynamicNotifyBean;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Rows of the dynamic notifications (DYNAMIC_NOTIFY): who, what (a like, a comment...) and when.
 * The avatar and the row are child-click views for the screen.
 */
public class DynamicNotifyAdapter extends BaseQuickAdapter<DynamicNotifyBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public DynamicNotifyAdapter() {
        super(R.layout.item_dynamic_notify);
        addChildClickViewIds(R.id.iv_dy_notify_head, R.id.ll_dy_notify_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DynamicNotifyBean.ListBean item) {
        holder.setText(R.id.tv_dy_notify_name, item.getNick_name());
        holder.setText(R.id.tv_dy_notify_content, item.getContent());
        holder.setText(R.id.tv_dy_notify_time, item.getTime());
        ImageLoadeUtils.loadImage(item.getAvatar(), (ImageView) holder.getView(R.id.iv_dy_notify_head));
    }
}
