/*
 * Shows the available payment options as rows, each with a name, a background that marks
 * selection, and a channel icon. Highlighting is decided per item, by whether its selected field
 * equals 1. setCurrentId stores a text value and rebinds every row. Taps on rlpaytype are
 * delivered as child clicks to a listener on the adapter.
 */
package com.altaza.chatpliao.ui.vip.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.vip.VipListBean;
import com.altaza.chatpliao.databinding.ItemVipPayTypeLayoutBinding;

public class VipPayTypeAdapter extends BaseQuickAdapter<VipListBean.PayTypeBean, BaseDataBindingHolder<ItemVipPayTypeLayoutBinding>> {

    private String currentId = "";

    public VipPayTypeAdapter() {
        super(R.layout.item_vip_pay_type_layout);
        addChildClickViewIds(R.id.rlpaytype);
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(
            @NonNull BaseDataBindingHolder<ItemVipPayTypeLayoutBinding> itemBind,
            VipListBean.PayTypeBean itembean) {
        ItemVipPayTypeLayoutBinding binding = itemBind.getDataBinding();

        binding.tvtypename.setText(itembean.name);
        // selected equal to 1 gives a light fill with a red-toned stroke. Any other value uses the
        // same grey for both fill and stroke, so the border blends into the background.
        if (1 == itembean.selected) {
            binding.stvpaytype.setSolid(getContext().getApplicationContext().getResources().getColor(R.color.color_F7FFFA));
            binding.stvpaytype.setStrokeColor(getContext().getApplicationContext().getResources().getColor(R.color.colorms_FD5748));
        } else {
            binding.stvpaytype.setSolid(getContext().getApplicationContext().getResources().getColor(R.color.color_f3f3f3));
            binding.stvpaytype.setStrokeColor(getContext().getApplicationContext().getResources().getColor(R.color.color_f3f3f3));
        }
        // The two substring checks run in order, so a channel containing both words ends up with
        // the alipay icon. A channel containing neither leaves whatever icon the layout or the
        // recycled view already had, and a null channel throws here.
        if (itembean.channel.contains("wechat")) {
            binding.ivpayicon.setImageResource(R.mipmap.weixin_pay);
        }
        if (itembean.channel.contains("alipay")) {
            binding.ivpayicon.setImageResource(R.mipmap.zhifubao_pay);
        }
    }
}
