/*
 * Binds banner items into a RecyclerView as one image each, loaded with a corner radius of 8. Each
 * image gets a click listener that captures the bean bound at that position. The bean's action
 * string picks between opening CommonWebViewActivity and posting an EventBus event.
 */
package com.altaza.chatpliao.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.home.BannerBean;
import com.altaza.chatpliao.event.BannerActionEvent;
import com.altaza.chatpliao.ui.web.CommonWebViewActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页 / 我的 banner (BANNER). A tap on a "web" banner opens its url; any other action is posted
 * as a BannerActionEvent for HomeFragment.
 */
public class BannerAdapter extends BaseRecyclerMoreAdapter<BannerBean.ListBean> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BannerBean.ListBean bean = mDatas.get(position);
        ImageView ivBanner = ((ViewHolder) viewHolder).ivBanner;
        ImageLoadeUtils.loadCornerImage(mContext, bean.getImage(), 8, ivBanner);
        ivBanner.setOnClickListener(v -> {
            // The tap goes on only when ClickUtils.isFastClick returns true, which filters out
            // repeated taps.
            if (!ClickUtils.isFastClick()) return;
            // A null or empty action is treated like "web". Writing "web".equals first keeps a
            // null action from throwing. For example, an action of "" takes the web path and an
            // action of "vip" is posted as an event.
            if ("web".equals(bean.getAction()) || TextUtils.isEmpty(bean.getAction())) {
                // A web banner with no url does nothing when tapped.
                if (TextUtils.isEmpty(bean.getUrl())) return;
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("title", bean.getTitle());
                mContext.startActivity(intent);
            } else {
                // The raw action string is passed on unchanged, and whichever subscriber receives
                // it decides what it means.
                EventBus.getDefault().post(new BannerActionEvent(bean.getAction()));
            }
        });
    }

    /**
     * Holds the iv_banner lookup so each bind reuses it instead of searching the item view again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivBanner;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBanner = itemView.findViewById(R.id.iv_banner);
        }
    }
}
