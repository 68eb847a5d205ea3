/*
 * A full-width centred confirmation popup. Code sets its confirm button to a two-line label.
 * Confirm and cancel call onSure or onCancel on the optional OnLimitClickListener and then close.
 * The close icon closes the popup without calling either.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.altaza.chatpliao.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.SendGifsLimitPopLayoutBinding;

public class SendGifsLimitPop extends CenterPopupView {

    private SendGifsLimitPopLayoutBinding mBinding;

    /**
     * Read when a click happens and checked for null, so it may be left unset or set after the
     * popup appears.
     */
    private SendGifsLimitPop.OnLimitClickListener mOnItemClickListener;

    public void setOnItemClickLis(SendGifsLimitPop.OnLimitClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnLimitClickListener {
        void onCancel();
        void onSure();
    }

    public SendGifsLimitPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());

        // Text set here overrides the layout's text, and the newline splits the label over two
        // lines.
        mBinding.stvstartlimit.setText("我已知晓\n继续送礼");

        // Closing with the icon skips onCancel, so a listener hears nothing when the user leaves
        // this way.
        mBinding.ivclosepop.setOnClickListener(view -> {
            dismiss();
        });

        mBinding.tvdismss.setOnClickListener(view -> {


            if (mOnItemClickListener != null) {
                mOnItemClickListener.onCancel();
            }
            dismiss();
        });

        mBinding.stvstartlimit.setOnClickListener(view -> {

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onSure();
            }
            dismiss();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.send_gifs_limit_pop_layout;
    }

    @Override
    protected void onDismiss() {

    }
}
