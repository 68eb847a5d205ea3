/*
 * A full-width centred popup. When created, it stores SHOW_QSN_AGREEMENT as true, then offers to
 * open SecurityLimitActivity. The start button opens that activity and closes the popup. The close
 * icon and the dismiss text only close the popup.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.SecurityLimitPopLayoutBinding;
import com.altaza.chatpliao.ui.me.activity.SecurityLimitActivity;
import com.altaza.chatpliao.utils.SpUtils;

public class SecurityLimitPop extends CenterPopupView {

    private SecurityLimitPopLayoutBinding mBinding;

    public SecurityLimitPop(@NonNull Context context) {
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

        // This is written in onCreate, so the flag is stored once the popup's view is built, even
        // if the user closes it without choosing anything.
        SpUtils.put("SHOW_QSN_AGREEMENT",true);

        mBinding.ivclosepop.setOnClickListener(view -> {
            dismiss();
        });

        mBinding.stvstartlimit.setOnClickListener(view -> {
            ActivityUtils.startActivity(SecurityLimitActivity.class);
            dismiss();
        });

        mBinding.tvdismss.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.security_limit_pop_layout;
    }

    @Override
    protected void onDismiss() {

    }
}
