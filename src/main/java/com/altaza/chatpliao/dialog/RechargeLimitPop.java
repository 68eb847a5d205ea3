/*
 * 充值到账限制: the centred notice the recharge screen shows when the spend-limit check refuses a
 * recharge. Confirm and cancel call onSure or onCancel on the optional OnItemClickListener and
 * then close; the close icon only closes. The caller decides what confirm does (it still orders).
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class RechargeLimitPop extends CenterPopupView {

    private RechargeLimitPop.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickLis(RechargeLimitPop.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onCancel();

        void onSure();
    }

    public RechargeLimitPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getPopupImplView().findViewById(R.id.ivclosepop).setOnClickListener(view -> dismiss());

        getPopupImplView().findViewById(R.id.tvdismss).setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onCancel();
            }
            dismiss();
        });

        getPopupImplView().findViewById(R.id.stvstartlimit).setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onSure();
            }
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.recharge_limit_pop_layout;
    }
}
