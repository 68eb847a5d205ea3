/*
 * Binds one ListDTO into a page's views and sets up the player without starting it; getPlayer
 * hands the player to whoever controls playback. The tag and position set on the player are what
 * it reports when the video finishes, so they must follow the page the holder currently shows.
 */
package com.altaza.chatpliao.playvideo.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.ShortVideoInfo;
import com.altaza.chatpliao.playvideo.video.SampleCoverVideo;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

/**
 * One page of the short-video pager: the player with the video set up (PlayDyVideoFragment starts
 * it through getPlayer when the page is selected), the poster's avatar and name, which open the
 * profile, and the moment's text.
 */
public class RecyclerItemNormalHolder extends RecyclerView.ViewHolder {

    /**
     * Every page's player gets the same tag; only the position set next to it tells the pages
     * apart.
     */
    public static final String TAG = "RecyclerItemNormalHolder";

    private final Context context;
    private final SampleCoverVideo player;
    private final ImageView ivHead;
    private final TextView tvName;
    private final TextView tvWords;

    public RecyclerItemNormalHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        player = itemView.findViewById(R.id.video_item_player);
        ivHead = itemView.findViewById(R.id.iv_video_head);
        tvName = itemView.findViewById(R.id.tv_video_name);
        tvWords = itemView.findViewById(R.id.tv_video_words);
    }

    public void onBind(int position, ShortVideoInfo.ListDTO item) {
        ImageLoadeUtils.loadImage(item.avatar, ivHead);
        tvName.setText(item.nick_name);
        tvWords.setText(item.words);
        // The listener is set again on every bind, so a recycled page opens the profile of its
        // current item and not the one it showed before.
        itemView.findViewById(R.id.ll_video_user).setOnClickListener(v -> UserDetailNewActivity.toActivity(context, item.user_id));
        // A missing video object gives a null URL instead of a crash. The empty string is passed
        // as the title.
        player.setUp(item.video == null ? null : item.video.getLink(), true, "");
        player.setPlayTag(TAG);
        // SampleCoverVideo posts this value from onAutoCompletion, so it must equal the adapter
        // position for the feed to move to the right next page.
        player.setPlayPosition(position);
    }

    public SampleCoverVideo getPlayer() {
        return player;
    }
}
