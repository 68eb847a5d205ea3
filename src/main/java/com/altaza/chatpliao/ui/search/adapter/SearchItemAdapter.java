/*
 * Binds each filter condition to a row whose options are built in code, one TextView per tag, and
 * turns taps into a single choice within that row. The selection lives only in the SearchTagBean
 * objects of mDatas. A tap rewrites their selected flags and asks the adapter to rebind that row,
 * which rebuilds its option views from those flags.
 */
package com.altaza.chatpliao.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.search.SearchItemBean;
import com.altaza.chatpliao.bean.search.SearchTagBean;
import com.altaza.chatpliao.utils.ScreenUtils;

/**
 * The filter conditions of the search popups (SEARCH_ITEMS): one row per condition, its title and
 * its options. Tapping an option makes it the condition's only selected one (selected = 1), which
 * the popup reads back when the user confirms.
 */
public class SearchItemAdapter extends BaseRecyclerMoreAdapter<SearchItemBean> {

    public SearchItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_condition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SearchItemBean bean = mDatas.get(position);
        viewHolder.tvTitle.setText(bean.getTitle());
        // A recycled holder still carries the option views of the row it showed before, so they
        // are cleared before any are added; a row with no option list keeps just its title.
        viewHolder.llOptions.removeAllViews();
        if (bean.getOption() == null) {
            return;
        }
        for (SearchTagBean tag : bean.getOption()) {
            TextView option = new TextView(mContext);
            option.setText(tag.getName());
            option.setGravity(Gravity.CENTER);
            option.setTextSize(13);
            // The converted 8dp is the left and right padding, half of it is the top and bottom
            // padding, and it is also the right margin between options.
            int padding = ScreenUtils.dip2px(mContext, 8);
            option.setPadding(padding, padding / 2, padding, padding / 2);
            // Only a selected value of exactly 1 counts; 0 or any other value shows the option
            // unselected.
            boolean selected = tag.getSelected() == 1;
            option.setSelected(selected);
            option.setTextColor(selected ? Color.parseColor("#F55363") : Color.parseColor("#666666"));
            option.setOnClickListener(v -> {
                // Clears every other option of this condition and sets the tapped one, so exactly
                // the tapped option ends up selected; tapping the already selected option leaves
                // it selected.
                for (SearchTagBean other : bean.getOption()) {
                    other.setSelected(other == tag ? 1 : 0);
                }
                // The holder's position is read at tap time, not the position captured at bind,
                // since the row may have moved; the rebind redraws the colours and selected
                // states.
                notifyItemChanged(viewHolder.getAdapterPosition());
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = padding;
            viewHolder.llOptions.addView(option, lp);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        LinearLayout llOptions;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_search_title);
            llOptions = itemView.findViewById(R.id.ll_search_options);
        }
    }
}
