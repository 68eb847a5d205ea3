/*
 * Announces that coins from a finished daily task have been credited, showing the task title and
 * coin amount from the DailyTaskFinishBean given to the constructor. The close icon is the only
 * control and dismisses the popup.
 */
package com.altaza.chatpliao.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.rongpush.DailyTaskFinishBean;
import com.altaza.chatpliao.databinding.GetMoneySuccessTipPopLayoutBinding;

/**
 * 金币领取成功弹窗
 */

public class GetMoneySuccessTipPop extends CenterPopupView {

    private GetMoneySuccessTipPopLayoutBinding mBinding;
    /**
     * Read once in onCreate, so title and coin must be set before the popup is first shown.
     */
    private DailyTaskFinishBean dailyTaskFinishBean;

    public GetMoneySuccessTipPop(@NonNull Context context, DailyTaskFinishBean dailyTaskFinish) {
        super(context);
        this.dailyTaskFinishBean = dailyTaskFinish;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.get_money_success_tip_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvtitle.setText(dailyTaskFinishBean.title);
        // The coin count is put in front of the fixed text, so a coin value of 20 gives
        // "20金币已存入您的账户" followed by a second line.
        mBinding.tvcontent.setText(dailyTaskFinishBean.coin + "金币已存入您的账户\n金币可提现");
        mBinding.ivclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnMoneyResultListener {
        void onSure();

        void onCancel();
    }
}
