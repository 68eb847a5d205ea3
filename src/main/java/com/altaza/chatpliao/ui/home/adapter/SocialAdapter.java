/*
 * Binds SocialBean items as text tags. Each tag shows "name: value", or only the value when the
 * name is empty. The tag's background drawable depends on the gender given to the constructor.
 * Every item in one adapter gets the same background because that gender never changes after
 * construction.
 */
package com.altaza.chatpliao.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.home.SocialBean;

/**
 * 用户详情页 社交属性 (flex layout): "name: value" tags, tinted by the profile owner's gender
 * (1 male, other female).
 */
public class SocialAdapter extends BaseRecyclerMoreAdapter<SocialBean> {

    /**
     * Set once in the constructor. Only the value 1 picks the man drawable; 0, 2 or any other
     * value picks the woman drawable.
     */
    private int gender;

    public SocialAdapter(Context context, int gender) {
        super(context);
        this.gender = gender;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ud_social, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SocialBean bean = mDatas.get(position);
        TextView tv = ((ViewHolder) viewHolder).tvSocial;
        // For example, name "身高" with value "170" shows "身高: 170". An empty or null name shows
        // just "170".
        tv.setText(TextUtils.isEmpty(bean.getName()) ? bean.getValue() : bean.getName() + ": " + bean.getValue());
        // The background is set on every bind, so a recycled view always carries this adapter's
        // drawable.
        tv.setBackgroundResource(gender == 1 ? R.drawable.shape_ud_social_man : R.drawable.shape_ud_social_woman);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSocial;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSocial = itemView.findViewById(R.id.tv_social);
        }
    }
}
