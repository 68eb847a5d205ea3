/*
 * A centred popup with three media rows that reports the choice to the listener given at
 * construction. Picture sends 0, video sends 1, and the voice row only closes the popup. Each row
 * calls dismiss before it notifies the listener.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;

public class SelectMediaPop extends CenterPopupView {

    private RelativeLayout rl_smedia_voice,rl_smedia_picture,rl_smedia_video;

    /**
     * Must not be null, because the picture and video rows call it without checking.
     */
    OnMediaClickListener clickListener;


    public SelectMediaPop(@NonNull Context context, OnMediaClickListener clickListener) {
        super(context);

        this.clickListener=clickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rl_smedia_voice=findViewById(R.id.rl_smedia_voice);
        rl_smedia_picture=findViewById(R.id.rl_smedia_picture);
        rl_smedia_video=findViewById(R.id.rl_smedia_video);

        rl_smedia_picture.setOnClickListener(view -> {
            dismiss();

            clickListener.onClick(0);

        });

        rl_smedia_video.setOnClickListener(view -> {



            dismiss();

            clickListener.onClick(1);

        });

        rl_smedia_voice.setOnClickListener(view -> {



            dismiss();

        });






    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_media_bottom_popup_layout;
    }

    @Override
    protected void onDismiss() {

    }


    /**
     * 被点击回调函数
     */
    public interface OnMediaClickListener {
        /**
         * Receives 0 for picture and 1 for video. Voice produces no call.
         */
        void onClick(int i);
    }
}
