/*
 * Keeps its own copy of the video list, so later changes to the caller's list only show after
 * upDateList is called with it. Each page inflates item_play_video_dy and hands its item and
 * position to the holder's onBind, which sets up the player for that page.
 */
package com.altaza.chatpliao.playvideo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.ShortVideoInfo;
import com.altaza.chatpliao.playvideo.holder.RecyclerItemNormalHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the short-video pager (SHORT_VIDEO_LIST), one RecyclerItemNormalHolder each;
 * upDateList takes the list again after a further page was added to it.
 */
public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerItemNormalHolder> {

    private final Activity activity;
    /**
     * This adapter owns the copy. A null list, whether given at construction or to upDateList,
     * leaves it empty, so getItemCount is then 0.
     */
    private final List<ShortVideoInfo.ListDTO> list = new ArrayList<>();

    public ViewPagerAdapter(Activity activity, List<ShortVideoInfo.ListDTO> list) {
        this.activity = activity;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void upDateList(List<ShortVideoInfo.ListDTO> list) {
        // Replaces the list instead of appending to it, so the caller must pass the whole list,
        // old pages included, every time.
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        // Every page is rebound, because the whole list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerItemNormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_play_video_dy, parent, false);
        return new RecyclerItemNormalHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemNormalHolder holder, int position) {
        holder.onBind(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
