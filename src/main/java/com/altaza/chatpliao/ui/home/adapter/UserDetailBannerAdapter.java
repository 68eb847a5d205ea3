/*
 * Binds RotationBean items as pages that fill the whole pager, each built from
 * ItemVpBannerBinding. Each page shows either the player, set up with the item's link, or the
 * image view, loaded from the same link. The play icon stays hidden for both. Every bind sets all
 * three views' visibility, because a recycled holder may last have shown the other kind of page.
 */
package com.altaza.chatpliao.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.home.RotationBean;
import com.altaza.chatpliao.databinding.ItemVpBannerBinding;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

/**
 * 用户详情页 顶部轮播: type 1 is the user's video (played in place), type 0 a photo.
 */
public class UserDetailBannerAdapter extends BaseRecyclerMoreAdapter<RotationBean> {

    public UserDetailBannerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated with attachToParent false, and the adapter attaches the page
        // itself.
        ItemVpBannerBinding binding = ItemVpBannerBinding.inflate(LayoutInflater.from(mContext), parent, false);
        // ViewPager2 pages must fill the pager.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ItemVpBannerBinding binding = ((ViewHolder) viewHolder).binding;
        RotationBean bean = mDatas.get(position);
        // Only type 1 goes to the player. Type 0 and any other value go to the image branch.
        if (bean.getType() == 1) {
            // All three visibilities are set in both branches, so nothing from a previous item
            // stays visible.
            binding.ivImg.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.GONE);
            binding.player.setVisibility(View.VISIBLE);
            // The player is given this page's adapter position before setUp is called with the
            // link.
            binding.player.setPlayPosition(position);
            binding.player.setUp(bean.getLink(), true, "");
        } else {
            binding.player.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivImg.setVisibility(View.VISIBLE);
            // For a photo item, the link is loaded as an image url.
            ImageLoadeUtils.loadImage(mContext, bean.getLink(), binding.ivImg);
        }
    }

    /**
     * Keeps the whole binding so binds can reach ivImg, ivPlay and player without looking up
     * views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemVpBannerBinding binding;

        ViewHolder(ItemVpBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
