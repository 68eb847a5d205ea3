/*
 * Binds each config entry from the VIP list data into a row with an icon, a title, a description
 * and an optional toggle image. Two integer flags on the entry decide whether the toggle is
 * visible and which picture it shows. Taps on the row container and on the toggle are registered
 * as child clicks, so a child-click listener set on the adapter receives them along with the item
 * position.
 */
package com.altaza.chatpliao.ui.vip.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.vip.VipListBean;
import com.altaza.chatpliao.databinding.ItemVipDownLayoutBinding;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

public class VipBdownAdapter extends BaseQuickAdapter<VipListBean.ConfigListDTO, BaseDataBindingHolder<ItemVipDownLayoutBinding>> {

    private boolean show = false;

    public VipBdownAdapter() {
        super(R.layout.item_vip_down_layout);
        // Only views whose ids are registered here raise child-click events; taps on any other
        // view in the row do not.
        addChildClickViewIds(R.id.lldrview,R.id.ivbuttion);
    }

    public void setShow(boolean show) {
        this.show = show;
        // notifyDataSetChanged rebinds every row, because a change to this flag is not tied to a
        // single position.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(
            @NonNull BaseDataBindingHolder<ItemVipDownLayoutBinding> itemBind,
            VipListBean.ConfigListDTO itemdata) {
        ItemVipDownLayoutBinding binding = itemBind.getDataBinding();

        ImageLoadeUtils.loadImage(itemdata.icon, binding.ivpic);
        binding.tvtitle.setText(itemdata.title);
        binding.tvsubtitle.setText(itemdata.desc);

        // haveswich equal to 1 shows the toggle, and then bswich equal to 1 picks the open image
        // while any other value picks the closed one. For example, haveswich 1 with bswich 0 shows
        // vipbclose.
        if (1 == itemdata.haveswich) {
            binding.ivbuttion.setVisibility(View.VISIBLE);
            if (1 == itemdata.bswich) {
                binding.ivbuttion.setImageResource(R.mipmap.vipbopen);
            } else {
                binding.ivbuttion.setImageResource(R.mipmap.vipbclose);
            }
        } else {
            // Setting visibility in both branches matters because a recycled holder would
            // otherwise keep the previous row's toggle state; GONE also frees the toggle's space.
            binding.ivbuttion.setVisibility(View.GONE);
        }
    }
}
