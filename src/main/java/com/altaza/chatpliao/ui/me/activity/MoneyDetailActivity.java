/*
 * Shows one day's author income detail. initData posts AUTHOR_DETAIL with check_dt from
 * DateUtils.formatTime(), then fills the tip line, hands the returned rows to
 * MyAccountAuthorDetailAdapter and shows or hides the empty text. The adapter is created in
 * initView, and onSuccess relies on it already existing.
 */
package com.altaza.chatpliao.ui.me.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.account.AccountAuthorBean;
import com.altaza.chatpliao.bean.account.AuthorDetailBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.ActivityCashOutDetiLayoutBinding;
import com.altaza.chatpliao.ui.account.adapter.MyAccountAuthorDetailAdapter;
import com.altaza.chatpliao.utils.DateUtils;
import com.garnevik.wchat.mvvm.view.BaseActivity;

import java.util.List;

/**
 * 收益明细 (MyNewAccountActivity tv_detail, PayMoneyActivity, WithDrawCashActivity): today's income
 * and withdrawal rows and the day's tip from AUTHOR_DETAIL (check_dt = today).
 */
public class MoneyDetailActivity extends BaseActivity<ActivityCashOutDetiLayoutBinding> {

    /**
     * Created in initView and filled only by the AUTHOR_DETAIL reply.
     */
    private MyAccountAuthorDetailAdapter mAdapter;

    @Override
    protected int onBindLayout() {
        return R.layout.activity_cash_out_deti_layout;
    }

    @Override
    protected void initView() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mAdapter = new MyAccountAuthorDetailAdapter(this);
        mBinding.rvdetail.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvdetail.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        OkGo.<LzyResponse<AccountAuthorBean>>post(ApiUrls.AUTHOR_DETAIL)
                .params("check_dt", DateUtils.formatTime())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AccountAuthorBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountAuthorBean>> response) {
                        // A reply for a closed screen is dropped, so none of its views are
                        // touched.
                        if (isFinishing() || isDestroyed()) return;
                        // A missing response, body or data leaves the tip, rows and empty text as
                        // they were.
                        if (response == null || response.body() == null || response.body().data == null) return;
                        String tip = response.body().data.getTip();
                        // A null or empty tip becomes an empty line.
                        mBinding.tvdetailtip.setText(TextUtils.isEmpty(tip) ? "" : tip);
                        List<AuthorDetailBean> list = response.body().data.getList();
                        mAdapter.updateItems(list);
                        // The empty text shows when the list is null or has no rows, such as a day
                        // with no income or withdrawals. Otherwise it is removed from the layout
                        // (GONE).
                        mBinding.tvdetailempty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
