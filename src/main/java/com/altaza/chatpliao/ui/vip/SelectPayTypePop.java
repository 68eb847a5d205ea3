/*
 * Bottom popup with three rows: two report a pay choice to an optional listener and close the
 * popup, and the third only closes it.
 */
package com.altaza.chatpliao.ui.vip;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.SelectPayTypePopLayoutBinding;
import com.altaza.chatpliao.utils.ClickUtils;

public class SelectPayTypePop extends BottomPopupView {
    /**
     * Optional; when it is null, the rows still dismiss but report nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClickWeixin();

        void onClickZhifubao();
    }

    SelectPayTypePopLayoutBinding mBinding;

    public SelectPayTypePop(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding attaches to the content inflated from getImplLayoutId, so the row views are
        // reachable only from onCreate onward.
        mBinding = (SelectPayTypePopLayoutBinding) DataBindingUtil.bind(getPopupImplView());

        // The first row reports onClickWeixin only after ClickUtils.isFastClick accepts the tap; a
        // rejected tap neither reports nor dismisses.
        mBinding.rlsmediapicture.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            if (mOnItemClickListener != null)
                mOnItemClickListener.onClickWeixin();
            dismiss();
        });
        // The second row reports onClickZhifubao with no tap filter, and the third row only
        // dismisses.
        mBinding.rlsmediavideo.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onClickZhifubao();
            dismiss();
        });
        mBinding.rlsmediavoice.setOnClickListener(v -> {
            dismiss();
        });


    }


    /**
     * Can be set before or after showing, because each click reads the field at the moment it
     * happens.
     */
    public void setOnItemClickLis(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_pay_type_pop_layout;
    }
}
