/*
 * Centered confirm popup with OK and cancel buttons, inflated from out_yh_video_pop_layout. OK
 * closes the popup and then calls onSure on the listener set through setOnItemClickLis, if one is
 * set; cancel only closes it.
 */
package com.altaza.chatpliao.dialog.yhVideo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.OutYhVideoPopLayoutBinding;
import com.altaza.chatpliao.utils.ClickUtils;

public class OutYhPop extends CenterPopupView {

    private OutYhPop.OutYhPopListener mOnItemClickListener;

    private OutYhVideoPopLayoutBinding mBinding;

    public OutYhPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.out_yh_video_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds after super.onCreate, because the inflated content view must exist first.
        mBinding = DataBindingUtil.bind(getPopupImplView());

        mBinding.stvok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK tap is ignored unless ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                dismiss();
                // The listener is optional; with none set, OK just closes the popup.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure();
                }
            }
        });
        mBinding.stvcancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public interface OutYhPopListener {
        void onSure();

        void onCancel();
    }


    /**
     * Can be set before or after the popup is shown, since the listener is read only when OK is
     * tapped.
     */
    public void setOnItemClickLis(OutYhPop.OutYhPopListener lis) {
        this.mOnItemClickListener = lis;
    }
}
