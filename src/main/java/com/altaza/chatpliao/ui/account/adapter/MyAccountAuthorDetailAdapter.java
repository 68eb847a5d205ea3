/*
 * Each row binds one AuthorDetailBean from the base adapter's mDatas into an
 * ItemDetiCashOutLayoutBinding held by DetailViewHolder. The holder class is package-visible and
 * MyAccountRankAdapter reuses it, so changing its fields or the layout changes both lists.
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
 * The income rows of one day (AUTHOR_DETAIL): what was earned, from whom, when, and the coins; a
 * withdrawal's row shows its coins as taken off.
 * Used by MyNewAccountActivity and MoneyDetailActivity.
 */
public class MyAccountAuthorDetailAdapter extends BaseRecyclerMoreAdapter<AuthorDetailBean> {

    public MyAccountAuthorDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailViewHolder(ItemDetiCashOutLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemDetiCashOutLayoutBinding binding = ((DetailViewHolder) holder).binding;
        // The position indexes mDatas directly. The adapter adds no header or footer rows of its
        // own, so the two stay aligned.
        AuthorDetailBean bean = mDatas.get(position);
        // The nick name is appended after a middle dot only when it is not null: title "Gift" with
        // nick "X" reads "Gift · X", and a null nick leaves "Gift".
        binding.tvdetititle.setText(bean.getTitle() + (bean.getNick_name() == null ? "" : " · " + bean.getNick_name()));
        binding.tvdetitime.setText(bean.getTime());
        // Coins of zero or more get a plus sign, and negatives keep their own minus: 30 shows
        // "+30", -50 shows "-50", 0 shows "+0".
        binding.tvdeticoin.setText((bean.getCoin() < 0 ? "" : "+") + bean.getCoin());
    }

    static class DetailViewHolder extends RecyclerView.ViewHolder {
        final ItemDetiCashOutLayoutBinding binding;

        DetailViewHolder(ItemDetiCashOutLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
