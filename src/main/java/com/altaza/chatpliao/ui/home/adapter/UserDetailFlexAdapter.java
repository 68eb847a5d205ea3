/*
 * Shows a list of strings as tags, one item_ud_flex_tag view per string, with each view's text set
 * straight from mDatas.
 */
package com.altaza.chatpliao.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;

/**
 * 用户详情页 喜欢的标签 (flex layout), one tag per item.
 */
public class UserDetailFlexAdapter extends BaseRecyclerMoreAdapter<String> {

    public UserDetailFlexAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated against the parent without attaching it, and the RecyclerView
        // adds the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ud_flex_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ViewHolder) viewHolder).tvTag.setText(mDatas.get(position));
    }

    /**
     * Keeps the tv_tag lookup so a bind only has to set the text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTag;

        ViewHolder(@NonNull android.view.View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
