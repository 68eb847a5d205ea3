package com.altaza.chatpliao.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.me.SubjectsBean;
import com.altaza.chatpliao.databinding.ItemRechargeMoneyBinding;

/**
 * 充值金额 grid of the recharge screen. One package at a time has isSelect 1: the caller marks the
 * first one when the list arrives, a tap moves the mark. getSelectData() hands the marked package
 * to the order.
 */
public class TopUpMoneyAdapter extends BaseRecyclerMoreAdapter<SubjectsBean.ListBean> {

    public TopUpMoneyAdapter(Context context) {
        super(context);
    }

    /**
     * The package with isSelect 1, or null when none is marked (or the list is empty).
     */
    public SubjectsBean.ListBean getSelectData() {
        for (SubjectsBean.ListBean bean : mDatas) {
            if (bean.getIsSelect() == 1) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Single choice: the row at position gets isSelect 1, every other row 0.
     */
    private void setCheck(int position) {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setIsSelect(i == position ? 1 : 0);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MoneyViewHolder(ItemRechargeMoneyBinding.inflate(LayoutInflater.from(mContext), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MoneyViewHolder vh = (MoneyViewHolder) viewHolder;
        SubjectsBean.ListBean bean = mDatas.get(position);
        vh.binding.tvOneJinbi.setText(bean.getCoin() + "金币");
        vh.binding.tvOneMoney.setText("¥" + bean.getRmb());
        vh.binding.tvExtra.setVisibility(View.GONE);
        // The marked package gets the light fill and red text, the others the grey fill.
        boolean selected = bean.getIsSelect() == 1;
        vh.binding.getRoot().setBackgroundColor(mContext.getResources().getColor(selected ? R.color.color_F7FFFA : R.color.color_f3f3f3));
        vh.binding.tvOneJinbi.setTextColor(mContext.getResources().getColor(selected ? R.color.colorms_FD5748 : R.color.color_333333));
        vh.binding.tvOneMoney.setTextColor(mContext.getResources().getColor(selected ? R.color.colorms_FD5748 : R.color.color_9E9E9E));
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = vh.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                setCheck(pos);
                if (mTopUpMoneyClickListener != null) {
                    mTopUpMoneyClickListener.onItemClick(mDatas.get(pos));
                }
            }
        });
    }

    static class MoneyViewHolder extends RecyclerView.ViewHolder {
        final ItemRechargeMoneyBinding binding;

        MoneyViewHolder(ItemRechargeMoneyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface TopUpMoneyClickListener {
        void onItemClick(SubjectsBean.ListBean data);
    }

    private TopUpMoneyClickListener mTopUpMoneyClickListener;

    public void setTopUpMoneyClickLis(TopUpMoneyClickListener listener) {
        this.mTopUpMoneyClickListener = listener;
    }
}
