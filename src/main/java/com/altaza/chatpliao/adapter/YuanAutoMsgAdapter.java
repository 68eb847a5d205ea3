/*
 * Shows each string of mDatas as one TextView row inflated from item_yuan_auto_msg, and passes the
 * text of a tapped row to the listener.
 */
package com.altaza.chatpliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;

/**
 * The lines of YuanAutoMsgPopWindow; a tapped line is handed to the OnItemClickListener.
 */
public class YuanAutoMsgAdapter extends BaseRecyclerMoreAdapter<String> {

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    public YuanAutoMsgAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the layout's root to be a TextView. The anonymous subclass exists
        // because RecyclerView.ViewHolder is abstract.
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_yuan_auto_msg, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String text = mDatas.get(position);
        ((TextView) holder.itemView).setText(text);
        // The click handler is set again on each bind and captures that row's text. mListener is
        // read only at tap time, so a listener set after binding still receives taps, while a null
        // listener ignores them.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(text);
            }
        });
    }
}
