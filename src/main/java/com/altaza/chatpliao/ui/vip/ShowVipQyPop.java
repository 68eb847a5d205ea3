/*
 * Centered popup showing the title and description of one VIP config entry, allowed to span the
 * full screen width, with a close icon that dismisses it.
 */
package com.altaza.chatpliao.ui.vip;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.altaza.chatpliao.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.vip.VipListBean;
import com.altaza.chatpliao.databinding.VipQyiPopLayoutBinding;

public class ShowVipQyPop extends CenterPopupView {
    private VipQyiPopLayoutBinding mBinding;
    /**
     * Must be non-null by onCreate, where its title and desc are read into the text views.
     */
    private VipListBean.ConfigListDTO configListDTO;

    public ShowVipQyPop(@NonNull Context context, VipListBean.ConfigListDTO configListDTO) {
        super(context);
        this.configListDTO = configListDTO;
    }

    /**
     * Raises the popup's width limit to the full screen width.
     */
    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the content inflated from getImplLayoutId; the texts are filled once here and
        // are not refreshed if the entry changes later.
        mBinding = (VipQyiPopLayoutBinding) DataBindingUtil.bind(getPopupImplView());
        mBinding.tvtitle.setText(configListDTO.title);
        mBinding.tvsubtitle.setText(configListDTO.desc);
        mBinding.ivclosepop.setOnClickListener(view -> dismiss());

    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    protected void onDismiss() {
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.vip_qyi_pop_layout;
    }


    private void showNotiPop(String msg) {

    }

}
