/*
 * Shows a first-purchase offer built from a DialogNewRechargeBean, with prices, coin text, two
 * purchase buttons and a live countdown. initData turns the bean's remaining seconds into
 * hundredths and starts a Handler loop. Each message 12 takes one hundredth off the counter and
 * calls updateCountdown, which redraws the label and posts the next message 10 ms later. The loop
 * stops at zero, once the view is unbound, or when dismiss clears the queue. Either purchase
 * button opens a DiscountPayDialog, at the new or the old price. Closing runs the optional
 * closeListener after the countdown is stopped.
 */
package com.altaza.chatpliao.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.guide.DialogNewRechargeBean;
import com.altaza.chatpliao.listener.DismissListener;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ScreenUtils;

import com.orhanobut.logger.Logger;

public class NewUserPayFirstDialog extends BaseDialog {
    /**
     * The handler and both senders use the literal 12 rather than this constant, so all of them
     * must change together.
     */
    public static final int MSG_COUNTDOWN = 12;
    private DismissListener closeListener;
    @BindView(R.id.tv_down_time)
    TextView mTvDownTime;
    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.tv_get_old)
    TextView mTvGetOld;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_old_money)
    TextView mTvOldMoney;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    private DialogNewRechargeBean bean;
    private Activity context;
    // Remaining time in hundredths of a second
    private int remain_time = 0;
    /**
     * Created with the constructing thread's looper. Only one tick is pending at a time because
     * each tick schedules the next one from updateCountdown.
     */
    private Handler countdownHandler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (message.what == 12) {
                NewUserPayFirstDialog.this.remain_time--;
                NewUserPayFirstDialog.this.updateCountdown();
            }
        }
    };
    /**
     * str and discountDes hold the last formatted time and sentence. They are rebuilt on every
     * tick.
     */
    String str = "";
    String discountDes = "";

    @Override // com.altaza.chatpliao.dialog.BaseDialog
    protected int getLayoutId() {
        return R.layout.dialog_new_user_pay_first;
    }

    public NewUserPayFirstDialog(@NonNull Activity activity, DialogNewRechargeBean dialogNewRechargeBean) {
        super(activity, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
        this.bean = dialogNewRechargeBean;
        this.context = activity;
    }

    public DismissListener getCloseListener() {
        return this.closeListener;
    }

    public void setCloseListener(DismissListener dismissListener) {
        this.closeListener = dismissListener;
    }

    @Override // com.altaza.chatpliao.dialog.BaseDialog
    protected void initData() {
        DialogNewRechargeBean dialogNewRechargeBean = this.bean;
        if (dialogNewRechargeBean == null) {
            return;
        }
        // The bean gives seconds and the counter counts hundredths, so 90 seconds becomes 9000.
        this.remain_time = dialogNewRechargeBean.getRemain_time() * 100;
        // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, which draws the old price struck through.
        this.mTvOldMoney.getPaint().setFlags(16);
        Handler handler = this.countdownHandler;
        if (handler != null) {
            // First tick fires after 10 ms. Each later tick is posted by updateCountdown.
            handler.sendEmptyMessageDelayed(12, 10L);
        }
        // Concatenating with an empty string turns the bean values into text for the label.
        this.mTvMoney.setText(this.bean.getNew_price() + "");
        this.mTvOldMoney.setText("原价:" + this.bean.getOld_price() + "元");
        this.tvCoin.setText(this.bean.getCoin_text() + "金币");
        this.mTvGet.setText(this.bean.getButton_text() + "");
        this.mTvGetOld.setText(this.bean.getButton2_text() + "");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Handler handler = this.countdownHandler;
        if (handler != null) {
            // Passing null removes every pending message, so no tick runs after the dialog has
            // closed.
            handler.removeCallbacksAndMessages(null);
        }
        DismissListener dismissListener = this.closeListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @OnClick({R.id.tv_get, R.id.tv_get_old, R.id.iv_del})
    public void onClick(View view) {
        // The close icon dismisses unconditionally. Each purchase button acts only when
        // ClickUtils.isFastClick() returns true and a bean is present. tv_get offers the new price
        // and tv_get_old the old price, both with the same coin text.
        int id = view.getId();
        if (id != R.id.iv_del) {
            if (id != R.id.tv_get) {
                if (id == R.id.tv_get_old && ClickUtils.isFastClick()) {
                    DialogNewRechargeBean dialogNewRechargeBean = this.bean;
                    if (dialogNewRechargeBean == null) {
                        return;
                    }
                    showDiscountDialog(dialogNewRechargeBean.getOld_price(), this.bean.getCoin_text());
                    return;
                }
                return;
            } else if (!ClickUtils.isFastClick() || this.bean == null) {
                return;
            } else {
                Logger.d(" 领取 -->> ");
                showDiscountDialog(this.bean.getNew_price(), this.bean.getCoin_text());
                return;
            }
        }
        dismiss();
    }

    private void updateCountdown() {
        Logger.d(" remain_time = " + this.remain_time);
        // At zero the method returns before redrawing or rescheduling. The label therefore keeps
        // its last text, 00:00.01, and the loop ends.
        if (this.mTvDownTime == null || this.remain_time <= 0) {
            return;
        }
        // Example: 372550 hundredths gives 3725 seconds, at least 3600, so the label reads
        // 1:02:05.50. A counter of 9000 gives 90 seconds and takes the shorter branch, 01:30.00.
        long seconds = this.remain_time / 100;
        if (seconds >= 3600) {
            this.str = String.format("%d:%02d:%02d.%02d", Long.valueOf(seconds / 3600), Long.valueOf((seconds % 3600) / 60), Long.valueOf(seconds % 60), Integer.valueOf(this.remain_time % 100));
        } else {
            this.str = String.format("%02d:%02d.%02d", Long.valueOf((seconds % 3600) / 60), Long.valueOf(seconds % 60), Integer.valueOf(this.remain_time % 100));
        }
        this.discountDes = "优惠将在" + this.str + " 后失效";
        this.mTvDownTime.setText(this.discountDes);
        // The next tick is scheduled only after a redraw, which is what keeps the loop alive.
        this.countdownHandler.sendEmptyMessageDelayed(12, 10L);
    }

    private void showDiscountDialog(String price, String coinText) {
        // A null or empty price or coin text means no payment dialog opens at all.
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(coinText)) {
            return;
        }
        new DiscountPayDialog(this.context, price, coinText).show();
    }
}
