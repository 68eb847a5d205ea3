/*
 * Renders sign-in reward entries in one of two row layouts, shows the day, gift icon and reward
 * text, and switches the status badge and text colours by whether that day is signed. The
 * multi-item base adapter picks each row's layout from the entry's own item type, which the
 * generic bound requires the entry to supply. Types 1 and 2 are registered here in the
 * constructor.
 */
package com.altaza.chatpliao.ui.redPack.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.redPack.RedPackRewardBean;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

import java.util.List;

public class MultipleItemQuickAdapter
        extends BaseMultiItemQuickAdapter<RedPackRewardBean.SigninListDTO, BaseViewHolder> {


    public MultipleItemQuickAdapter(List<RedPackRewardBean.SigninListDTO> data) {
        super(data);
        //设置item layout type的方法，参数1：（通过实体判断）layout的类型；
        //参数2：布局layout；
        addItemType(1, R.layout.item_red_pack_reward);
        // Type 2 has its own layout, but convert looks up the same five ids for every row. Both
        // layouts must therefore contain tvday, stvnosign, stvnosigned, ivgift and tvtips.
        addItemType(2, R.layout.item_red_pack_reward_last);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RedPackRewardBean.SigninListDTO item) {

        TextView tvday = (TextView) helper.getView(R.id.tvday);
        TextView stvnosign = (SuperTextView) helper.getView(R.id.stvnosign);
        TextView stvnosigned = (SuperTextView) helper.getView(R.id.stvnosigned);
        ImageView ivgift = (ImageView) helper.getView(R.id.ivgift);
        TextView tvtips = (TextView) helper.getView(R.id.tvtips);

        tvday.setText("第"+item.getDay()+"天");
        ImageLoadeUtils.loadImage(item.getIcon(),ivgift);
        tvtips.setText(item.getNum()+item.getName());

        // Only a signined value of 1 counts as signed, and any other value gets the unsigned look.
        // Each branch sets both badges and both colours because holders are recycled. A branch
        // that left a view untouched would show the previous row's state.
        if (item.getSignined()==1){
            stvnosign.setVisibility(View.GONE);
            stvnosigned.setVisibility(View.VISIBLE);
            tvday.setTextColor(Color.parseColor("#FFFFFF"));
            tvtips.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            stvnosign.setVisibility(View.VISIBLE);
            stvnosigned.setVisibility(View.GONE);
            tvday.setTextColor(Color.parseColor("#333333"));
            tvtips.setTextColor(Color.parseColor("#999999"));
        }
    }
}
