/*
 * Prompts the user to complete identity verification in a centered popup whose views are bound
 * through data binding in onCreate. The verify button closes the popup, opens IdentityHeadActivity
 * and then notifies the optional listener through onSure. The close icon only dismisses, without
 * any callback.
 */
package com.altaza.chatpliao.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.AuthenticityPopLayoutBinding;
import com.altaza.chatpliao.ui.identity.IdentityHeadActivity;
import com.altaza.chatpliao.utils.ClickUtils;

public class AuthenticityPop extends CenterPopupView {

    private OnAuthResultListener mOnItemClickListener;
    private AuthenticityPopLayoutBinding mBinding;

    public AuthenticityPop(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.authenticity_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvtoidentity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                dismiss();
                ActivityUtils.startActivity(IdentityHeadActivity.class);
                // The listener is optional; without one, the activity is still started.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure();
                }
            }
        });
        mBinding.ivclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnItemClickLis(OnAuthResultListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnAuthResultListener {
        void onSure();

        void onCancel();
    }
}
