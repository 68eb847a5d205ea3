/*
 * Asks the user to complete real-name verification in a centered popup whose views are bound
 * through data binding in onCreate. The action button closes the popup and opens
 * IdentityCardActivity, and the close icon only dismisses it. No listener is attached, so neither
 * choice is reported back to the caller.
 */
package com.altaza.chatpliao.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.RealNameAuthPopLayoutBinding;
import com.altaza.chatpliao.ui.identity.IdentityCardActivity;
import com.altaza.chatpliao.utils.ClickUtils;

/**
 * 实名认证弹窗
 */

public class RealnameAuthPop extends CenterPopupView {

    private RealNameAuthPopLayoutBinding mBinding;

    public RealnameAuthPop(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.real_name_auth_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvtoidentity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The popup is closed first, so it is already gone when the new activity appears.
                dismiss();
                ActivityUtils.startActivity(IdentityCardActivity.class);
            }
        });
        mBinding.ivclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnRealnameResultListener {
        void onSure();

        void onCancel();
    }
}
