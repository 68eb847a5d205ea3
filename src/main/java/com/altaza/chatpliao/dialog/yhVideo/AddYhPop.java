/*
 * Centered popup that shows an error tip passed at construction and closes when its close icon is
 * tapped. The text waits in errorTips until onCreate binds the layout and writes it into
 * tverrortip.
 */
package com.altaza.chatpliao.dialog.yhVideo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.AddYhVideoPopLayoutBinding;

public class AddYhPop extends CenterPopupView {

    private AddYhPop.AddYhPopListener mOnItemClickListener;


    /**
     * Empty by default but replaced by the constructor argument, which may be null.
     */
    private String errorTips = "";


    private AddYhVideoPopLayoutBinding mBinding;

    public AddYhPop(@NonNull Context context, String errorTips) {
        super(context);
        this.errorTips = errorTips;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.add_yh_video_pop_layout;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds after super.onCreate, because the content view returned by getPopupImplView must
        // exist first.
        mBinding = DataBindingUtil.bind(getPopupImplView());

        mBinding.tverrortip.setText(errorTips);

        mBinding.ivclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Callback pair for the popup's buttons, registered through setOnItemClickLis.
     */
    public interface AddYhPopListener {
        void onSure();

        void onCancel();
    }


    public void setOnItemClickLis(AddYhPopListener lis) {
        this.mOnItemClickListener = lis;
    }
}
