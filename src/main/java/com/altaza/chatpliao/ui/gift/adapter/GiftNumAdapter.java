/*
 * Lists GiftNumBean rows for the count popup and reports a tap only as an adapter position, so the
 * caller resolves it against its own list of choices. No selection state is kept here. The
 * listener is optional and is read at click time, so it may be set before or after the items are
 * bound.
 */
package com.altaza.chatpliao.ui.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.gift.GiftNumBean;

/**
 * Rows of the gift count popup: the count and its wish text ("10 十全十美"). A tap reports the
 * row's position.
 */
public class GiftNumAdapter extends BaseRecyclerMoreAdapter<GiftNumBean> {

    public GiftNumAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NumViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gift_num, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        NumViewHolder vh = (NumViewHolder) viewHolder;
        GiftNumBean bean = mDatas.get(position);
        // Turns the count into a String so that setText receives text.
        vh.tvNum.setText("" + bean.getNum());
        vh.tvText.setText(bean.getText());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, since the holder may have moved after
                // binding. A holder being removed, or a missing listener, makes the tap do
                // nothing.
                int pos = vh.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(pos);
                }
            }
        });
    }

    static class NumViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvNum;
        private final TextView tvText;

        NumViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvText = itemView.findViewById(R.id.tv_text);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * This is null until setOnItemClickListener is called, and taps are dropped while it stays
     * null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
