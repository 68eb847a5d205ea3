/*
 * Fills each liked-by row from the LikeBean at its position in mDatas: the nick name, the avatar
 * and a click that opens that user's detail screen.
 */
package com.altaza.chatpliao.ui.dynamic.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.dynamic.LikeBean;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

/**
 * The users who liked a moment (DynamicLikesFragment): avatar and name; a row opens the profile.
 */
public class LikeAdapter extends BaseRecyclerMoreAdapter<LikeBean> {

    public LikeAdapter(Activity context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_like, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row; the views are looked up again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LikeBean bean = mDatas.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_like_name)).setText(bean.getNick_name());
        ImageLoadeUtils.loadImage(bean.getAvatar(), (ImageView) holder.itemView.findViewById(R.id.iv_like_head));
        // The listener is set anew on every bind and captures this bean, so a recycled row opens
        // the profile of the user it now shows.
        holder.itemView.setOnClickListener(v -> UserDetailNewActivity.toActivity(mContext, bean.getUser_id()));
    }
}
