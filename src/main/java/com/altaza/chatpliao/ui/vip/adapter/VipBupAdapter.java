/*
 * Renders plan entries as cards with a name, a price, a description and an optional remark badge.
 * Whether a card gets the selected colors depends on whether the entry's id, as text, equals
 * currentId. setCurrentId stores that text and rebinds every row, so the highlight moves on the
 * next draw. Taps on rltype reach a child-click listener on the adapter with the item position.
 * The selection state lives only in currentId, and each bind compares against it.
 */
package com.altaza.chatpliao.ui.vip.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.vip.VipListBean;
import com.altaza.chatpliao.databinding.ItemVipUpLayoutBinding;

public class VipBupAdapter extends BaseQuickAdapter<VipListBean.ListDTO, BaseDataBindingHolder<ItemVipUpLayoutBinding>> {

    /**
     * Holds the selected plan id as text. Passing null to setCurrentId would make the equals call
     * in convert throw on the next bind.
     */
    private String currentId = "";

    public VipBupAdapter() {
        super(R.layout.item_vip_up_layout);
        addChildClickViewIds(R.id.rltype);
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(
            @NonNull BaseDataBindingHolder<ItemVipUpLayoutBinding> itemBind,
            VipListBean.ListDTO itemdata) {
        ItemVipUpLayoutBinding binding = itemBind.getDataBinding();
        binding.tvtop.setText(itemdata.plan_name);
        binding.tvcenter.setText("" + itemdata.price);
        binding.tvbottom.setText(itemdata.description);

        // A null or empty remark hides the badge with GONE. Setting visibility in both branches
        // stops a recycled card from showing the previous row's remark.
        if (!TextUtils.isEmpty(itemdata.remark)) {
            binding.stvright.setText(itemdata.remark);
            binding.stvright.setVisibility(View.VISIBLE);
        } else {
            binding.stvright.setVisibility(View.GONE);
        }

        // String concatenation turns the id into its text form before the comparison. For example,
        // id 12 matches currentId "12" but not "012" or " 12".
        if (currentId.equals("" + itemdata.id)) {
            binding.stvpaybg.setSolid(Utils.getApp().getResources().getColor(R.color.color_FFF6E6));
            binding.stvpaybg.setStrokeColor(Utils.getApp().getResources().getColor(R.color.color_FFBF76));

            binding.tvtop.setTextColor(Utils.getApp().getResources().getColor(R.color.color_714C1B));
            binding.tvbottom.setTextColor(Utils.getApp().getResources().getColor(R.color.color_714C1B));

            // Builds the price as three spans: the currency sign at 16 sp, the price at 24 sp in
            // bold, and the original price at 14 sp with strikethrough. The true argument makes
            // each size sp. Nothing separates the two numbers, so price 30 with ori_price 68 reads
            // "¥3068", with only "68" struck through.
            binding.tvcenter.setText(new SpanUtils()
                    .append("¥")
                    .setFontSize(16, true)
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_714C1B))
                    .append("" + itemdata.price)
                    .setFontSize(24, true)
                    .setBold()
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_714C1B))
                    .append("" + itemdata.ori_price)
                    .setStrikethrough()
                    .setFontSize(14, true)
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_714C1B))
                    .create());
        } else {
            // Unselected style: white fill, grey stroke, dark title and grey description. Here the
            // struck original price is grey, while the selected branch uses a single brown color
            // for all three spans.
            binding.stvpaybg.setSolid(Utils.getApp().getResources().getColor(R.color.color_ffffff));
            binding.stvpaybg.setStrokeColor(Utils.getApp().getResources().getColor(R.color.color_9E9E9E));

            binding.tvtop.setTextColor(Utils.getApp().getResources().getColor(R.color.color_333333));
            binding.tvbottom.setTextColor(Utils.getApp().getResources().getColor(R.color.color_9E9E9E));

            binding.tvcenter.setText(new SpanUtils()
                    .append("¥")
                    .setFontSize(16, true)
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_333333))
                    .append("" + itemdata.price)
                    .setFontSize(24, true)
                    .setBold()
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_333333))
                    .append("" + itemdata.ori_price)
                    .setStrikethrough()
                    .setFontSize(14, true)
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_9E9E9E))
                    .create());
        }
    }
}
