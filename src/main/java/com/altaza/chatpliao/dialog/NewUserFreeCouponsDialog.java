package com.altaza.chatpliao.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.guide.DialogNewCallDetailBean;
import com.altaza.chatpliao.listener.DismissListener;
import com.altaza.chatpliao.utils.ScreenUtils;

/**
 * The new user's free call coupon (new_call of the home popup queue): the minutes, the number of
 * coupons, the title and the note. The coupon is used by the next call, so both the button and the
 * close mark only dismiss; every dismiss notifies closeListener, which shows the next popup.
 */
public class NewUserFreeCouponsDialog extends BaseDialog {

    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_coupon_unit)
    TextView mTvCouponUnit;
    @BindView(R.id.tv_coupon_note)
    TextView mTvCouponNote;
    @BindView(R.id.tv_coupon_title)
    TextView mTvCouponTitle;
    @BindView(R.id.tv_to_get)
    TextView mTvToGet;
    @BindView(R.id.iv_del)
    ImageView mIvDel;

    private final DialogNewCallDetailBean bean;
    private DismissListener closeListener;

    public NewUserFreeCouponsDialog(@NonNull Activity activity, DialogNewCallDetailBean bean) {
        super(activity, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) * 4 / 5);
        this.bean = bean;
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_user_free_coupons;
    }

    @Override
    protected void initData() {
        if (bean == null) {
            return;
        }
        mTvMinute.setText(String.valueOf(bean.getMinute()));
        mTvCouponUnit.setText(bean.getCoupon_num() + (TextUtils.isEmpty(bean.getCoupon_unit()) ? "张" : bean.getCoupon_unit()));
        mTvCouponTitle.setText(bean.getTitle());
        mTvCouponNote.setText(bean.getNote());
        if (!TextUtils.isEmpty(bean.getButton_text())) {
            mTvToGet.setText(bean.getButton_text());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DismissListener listener = closeListener;
        closeListener = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @OnClick({R.id.tv_to_get, R.id.iv_del})
    public void onClick(View view) {
        dismiss();
    }
}
