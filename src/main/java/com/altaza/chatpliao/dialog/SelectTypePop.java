/*
 * A bottom popup with picture, video and voice rows. The picture and video rows notify the
 * OnTypeClickListener set through setOnItemClickLis and then close the popup. The voice row only
 * closes it. The listener is optional, since every call checks it for null, and it is read when a
 * click happens, so it can be set after the popup is shown.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.SelectMediaPopLayoutBinding;
import com.altaza.chatpliao.utils.ClickUtils;

public class SelectTypePop extends BottomPopupView {

    private SelectTypePop.OnTypeClickListener mOnItemClickListener;
    SelectMediaPopLayoutBinding mBinding;


    public void setOnItemClickLis(SelectTypePop.OnTypeClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnTypeClickListener {
        void onClickPic();
        void onClickVideo();
    }

    public SelectTypePop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mBinding = DataBindingUtil.bind(getPopupImplView());


        mBinding.rlsmediapicture.setOnClickListener(view -> {

            // This check applies to the picture row alone. A click that ClickUtils.isFastClick
            // rejects neither notifies the listener nor closes the popup.
            if (!ClickUtils.isFastClick()) {
                return;
            }

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClickPic();
            }
            dismiss();
        });

        mBinding.rlsmediavideo.setOnClickListener(view -> {
            // The video row has no ClickUtils check, so each tap notifies the listener and then
            // closes the popup.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClickVideo();
            }
            dismiss();
        });

        mBinding.rlsmediavoice.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_media_pop_layout;
    }

}
