/*
 * Reuses the detail adapter's row layout and holder but fills them differently: the time slot
 * shows the nick name and the coins show without a sign. The rank comes from the list order alone,
 * so the caller must pass the items already sorted.
 */
package com.altaza.chatpliao.ui.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.account.AuthorDetailBean;
import com.altaza.chatpliao.databinding.ItemDetiCashOutLayoutBinding;

/**
 * Ranked income rows (highest first by position): the rank, the title and the coins. Declared by
 * MyNewAccountActivity, which does not fill it yet.
 */
public class MyAccountRankAdapter extends BaseRecyclerMoreAdapter<AuthorDetailBean> {

    public MyAccountRankAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyAccountAuthorDetailAdapter.DetailViewHolder(ItemDetiCashOutLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemDetiCashOutLayoutBinding binding = ((MyAccountAuthorDetailAdapter.DetailViewHolder) holder).binding;
        AuthorDetailBean bean = mDatas.get(position);
        // The rank is the position plus one, so the first item reads "1. title" and the tenth
        // reads "10. title".
        binding.tvdetititle.setText((position + 1) + ". " + bean.getTitle());
        // The time view is used here for the nick name, not for a time.
        binding.tvdetitime.setText(bean.getNick_name());
        // No plus sign, unlike the detail list: 30 shows "30" and -50 shows "-50".
        binding.tvdeticoin.setText(String.valueOf(bean.getCoin()));
    }
}
