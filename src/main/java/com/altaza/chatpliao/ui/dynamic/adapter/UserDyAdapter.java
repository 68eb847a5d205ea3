/*
 * Binds each moment on a user's page from mDatas: publish time, the text, one picture taken from
 * the thumbnail list or else the full image list, and a line of like and comment counts. The
 * nested ViewHolder finds its four views once when a row is created, and onBindViewHolder casts
 * back to it.
 */
package com.altaza.chatpliao.ui.dynamic.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.dynamic.DynamicListBean;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

import java.util.List;

/**
 * 用户主页 动态列表 (UserDyFragment): time, text, the first picture and the like count of each
 * moment.
 */
public class UserDyAdapter extends BaseRecyclerMoreAdapter<DynamicListBean.ListBean> {

    public UserDyAdapter(Activity context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_dy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        DynamicListBean.ListBean bean = mDatas.get(position);
        holder.tvTime.setText(bean.getPub_time());
        holder.tvWords.setText(bean.getWords());
        // Visibility is set both ways because holders are recycled, so a row without text must
        // hide a view that an earlier row showed.
        holder.tvWords.setVisibility(TextUtils.isEmpty(bean.getWords()) ? View.GONE : View.VISIBLE);
        // Thumbnails first; a video moment shows no picture here.
        List<String> images = bean.getThumb_images() != null && !bean.getThumb_images().isEmpty()
                ? bean.getThumb_images() : bean.getImages();
        // Only images.get(0) is shown; with both lists null or empty the picture view is hidden,
        // again undoing what a recycled row set.
        if (images != null && !images.isEmpty()) {
            holder.ivImage.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(mContext, images.get(0), holder.ivImage);
        } else {
            holder.ivImage.setVisibility(View.GONE);
        }
        // With like_num 3 and comment_num 5 the text reads 赞 3  评论 5.
        holder.tvLike.setText("赞 " + bean.getLike_num() + "  评论 " + bean.getComment_num());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final TextView tvWords;
        final ImageView ivImage;
        final TextView tvLike;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvWords = itemView.findViewById(R.id.tv_words);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvLike = itemView.findViewById(R.id.tv_like);
        }
    }
}
