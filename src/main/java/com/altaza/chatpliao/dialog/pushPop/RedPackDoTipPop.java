/*
 * Offers a red-packet reward for completing the user profile, showing the title and a styled
 * reward text from the ImproveInfoBean passed in. The action button closes the popup and opens
 * UserEditInfoActivity, and the close icon only dismisses it.
 */
package com.altaza.chatpliao.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.rongpush.ImproveInfoBean;
import com.altaza.chatpliao.databinding.RedPackDoTipPopLayoutBinding;
import com.altaza.chatpliao.ui.home.UserEditInfoActivity;
import com.altaza.chatpliao.utils.ClickUtils;

/**
 * 领取红包弹窗
 */

public class RedPackDoTipPop extends CenterPopupView {

    private RedPackDoTipPopLayoutBinding mBinding;
    /**
     * Read once in onCreate, so title, desc_1, coin and desc_2 must be filled before the popup is
     * first shown.
     */
    private ImproveInfoBean bean;

    public RedPackDoTipPop(@NonNull Context context, ImproveInfoBean bean) {
        super(context);
        this.bean = bean;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.red_pack_do_tip_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvtitle.setText(bean.title);
        // SpanUtils styles each appended segment with the calls that follow it: desc_1 at 16dp,
        // then the coin on a new line at 32dp and bold, then desc_2 at 16dp, all in the same
        // color. desc_2 follows the coin with no separator, so coin "5" and desc_2 " coins" render
        // as "5 coins" on one line.
        mBinding.tvcontent
                .setText(new SpanUtils()
                        .append(bean.desc_1).setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                        .append("\n" + bean.coin)
                        .setFontSize(32, true).setBold().setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                        .append(bean.desc_2).setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                        .create());
        mBinding.tvtoidentity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                dismiss();
                ActivityUtils.startActivity(UserEditInfoActivity.class);
            }
        });
        mBinding.ivclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnRedPackResultListener {
        void onSure();

        void onCancel();
    }
}
