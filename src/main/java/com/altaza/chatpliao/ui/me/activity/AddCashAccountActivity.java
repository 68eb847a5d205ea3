/*
 * Collects the details of a payout account and saves them with SAVE_CASH_ACCOUNT. Choosing Alipay
 * or bank card stores type and repaints both buttons. save checks the three text fields in order,
 * then the type, and sends the request only when all are set. A successful save reopens the
 * withdraw screen and closes this one.
 */
package com.altaza.chatpliao.ui.me.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.ActivityAddCashAccLayoutBinding;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.garnevik.wchat.mvvm.view.BaseActivity;

/**
 * 提现账户, opened by WithDrawCashActivity while no account is saved: the name, ID card number, kind
 * (支付宝 or 银行卡) and account number the income is paid out to, saved with SAVE_CASH_ACCOUNT; an
 * empty field is refused. Once saved, the withdraw screen opens again.
 */
public class AddCashAccountActivity extends BaseActivity<ActivityAddCashAccLayoutBinding> {

    /**
     * "alipay" or "bank" once chosen.
     */
    private String type = "";

    @Override
    protected int onBindLayout() {
        return R.layout.activity_add_cash_acc_layout;
    }

    @Override
    protected void initView() {
        mBinding.tvtitle.setText("提现账户");
        mBinding.ivback.setOnClickListener(v -> finish());
        // These strings are the exact type values sent to the server.
        mBinding.stvzfbao.setOnClickListener(v -> chooseType("alipay"));
        mBinding.stvbankcard.setOnClickListener(v -> chooseType("bank"));
        mBinding.stvsaveaccount.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            save();
        });
    }

    /**
     * Empty: nothing is loaded, so the form starts blank with no type chosen.
     */
    @Override
    public void initData() {
    }

    private void chooseType(String type) {
        this.type = type;
        // Both buttons are repainted on every choice, so only the chosen one shows the highlight
        // colour.
        mBinding.stvzfbao.setSolid(getResources().getColor("alipay".equals(type) ? R.color.color_F7FFFA : R.color.color_f3f3f3));
        mBinding.stvbankcard.setSolid(getResources().getColor("bank".equals(type) ? R.color.color_F7FFFA : R.color.color_f3f3f3));
    }

    private void save() {
        // Stops at the first empty field, in the order name, ID card, account, and names that
        // field by its hint. For example, an empty ID card field shows 请输入 followed by that
        // field's hint.
        for (EditText field : new EditText[]{mBinding.etname, mBinding.etidcard, mBinding.etaccountnum}) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                ToastUtil.showToast("请输入" + field.getHint());
                return;
            }
        }
        // type starts as an empty string, so this catches a form where neither kind was tapped.
        if (TextUtils.isEmpty(type)) {
            ToastUtil.showToast("请选择支付宝或银行卡");
            return;
        }
        // Each value is trimmed again as it is sent, matching what was checked.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.SAVE_CASH_ACCOUNT)
                .params("name", mBinding.etname.getText().toString().trim())
                .params("id_card", mBinding.etidcard.getText().toString().trim())
                .params("type", type)
                .params("account", mBinding.etaccountnum.getText().toString().trim())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // A response that arrives after the screen closed opens nothing.
                        if (isFinishing() || isDestroyed()) return;
                        ToastUtil.showToast("保存成功");
                        WithDrawCashActivity.toActivity();
                        finish();
                    }
                });
    }
}
