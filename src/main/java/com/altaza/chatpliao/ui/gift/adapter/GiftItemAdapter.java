/*
 * Binds each HSvgaBean to an item_gift cell showing its icon (image host joined to icon path), its
 * name and its coin price followed by 金币. The adapter holds no selection of its own: every
 * instance compares its beans to the single choice in GiftStore, so a tap in one grid changes what
 * another grid highlights the next time it binds.
 */
package com.altaza.chatpliao.ui.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.gift.HSvgaBean;
import com.altaza.chatpliao.ui.gift.GiftStore;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

/**
 * Gift grid of one gift dialog page. A tap makes the gift GiftStore's choice; the chosen gift is
 * highlighted on whichever page it lies.
 */
public class GiftItemAdapter extends BaseRecyclerMoreAdapter<HSvgaBean> {

    public GiftItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GiftViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gift, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        GiftViewHolder vh = (GiftViewHolder) viewHolder;
        HSvgaBean bean = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, bean.getImage_host() + bean.getIcon(), vh.ivIcon);
        vh.tvName.setText(bean.getName());
        vh.tvCoin.setText(bean.getCoin() + "金币");
        // This compares references, not ids. A bean from a newer list with the same id stays
        // unhighlighted until GiftListFragment moves the choice onto it.
        boolean chosen = bean == GiftStore.getChoiceBean();
        vh.itemView.setSelected(chosen);
        vh.itemView.setBackgroundColor(mContext.getResources().getColor(chosen ? R.color.gift_chosen_bg : R.color.transparent));
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind,
                // because the holder may since have moved. NO_POSITION means the row is being
                // removed, so the tap is ignored.
                int pos = vh.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                GiftStore.setChoiceBean(mDatas.get(pos));
                // The whole grid rebinds so the previous highlight here clears. Other pages
                // repaint only when they rebind themselves, for example in
                // GiftListFragment.onResume.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Looks up the three child views once per inflated cell, so binds do no view lookups.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvName;
        private final TextView tvCoin;

        GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_gift_icon);
            tvName = itemView.findViewById(R.id.tv_gift_name);
            tvCoin = itemView.findViewById(R.id.tv_gift_coin);
        }
    }
}
