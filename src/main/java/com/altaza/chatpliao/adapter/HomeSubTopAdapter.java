package com.altaza.chatpliao.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.home.HomeTopTabBean;
import com.altaza.chatpliao.databinding.ItemHsubTopLayoutBinding;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * The entrance grid of the home header (HOME_ENTRANCE): an icon and a name per entrance. A tap on
 * the item (llmain) reaches the page's child-click listener, which routes by the entrance type.
 */
public class HomeSubTopAdapter extends BaseQuickAdapter<HomeTopTabBean, BaseDataBindingHolder<ItemHsubTopLayoutBinding>> {

    public HomeSubTopAdapter() {
        super(R.layout.item_hsub_top_layout);
        addChildClickViewIds(R.id.llmain);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemHsubTopLayoutBinding> holder, HomeTopTabBean item) {
        holder.setText(R.id.tv_entrance_name, item.getName());
        ImageLoadeUtils.loadImage(item.getIcon(), (ImageView) holder.getView(R.id.iv_entrance_icon));
    }
}
