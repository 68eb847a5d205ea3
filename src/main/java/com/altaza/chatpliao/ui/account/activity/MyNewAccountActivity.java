/*
 * Shows the user's coin totals and, for role 2 users, a per-day list of author detail items for a
 * date chosen in a wheel picker. Each onResume, and each pay-success EventBean from MessageEvent,
 * calls myCoinInfo. Its success callback fills the three totals and decides whether the withdraw
 * button shows. For role 2 it also reveals the detail panel, builds the grid adapter once, resets
 * choiceDate to DateUtils.formatTime() and calls getAuthorDetail. Picking a date overwrites
 * choiceDate and calls getAuthorDetail again. The withdraw button runs withdrawCheck: success
 * opens the withdraw screen, and server error codes open matching dialogs.
 */
package com.altaza.chatpliao.ui.account.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.account.AccountAuthorBean;
import com.altaza.chatpliao.bean.account.AuthorDetailBean;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.me.CoinBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.dialog.ChatGuidetureManDialog;
import com.altaza.chatpliao.dialog.IdentityDialog;
import com.altaza.chatpliao.dialog.BindAccountDialog;
import com.altaza.chatpliao.dialog.MobileDialog;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.ui.account.adapter.MyAccountAuthorDetailAdapter;
import com.altaza.chatpliao.ui.account.adapter.MyAccountRankAdapter;
import com.altaza.chatpliao.ui.me.activity.MoneyDetailActivity;
import com.altaza.chatpliao.ui.me.activity.PayMoneyActivity;
import com.altaza.chatpliao.ui.me.activity.WithDrawCashActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.DateUtils;
import com.altaza.chatpliao.utils.Shareds;

import com.blankj.utilcode.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class MyNewAccountActivity extends BaseActivity implements Observer {

    @BindView(R.id.rv_day_list)
    RecyclerView rvDayList;
    @BindView(R.id.cl_author_detail)
    ConstraintLayout clAuthorDetail;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_int_account)
    TextView mTvIntAccount;
    @BindView(R.id.tv_day_note)
    TextView tvDayNote;

    /**
     * Sent as check_dt by getAuthorDetail. It is set from DateUtils.formatTime() when coins load,
     * or from the picker in yyyy-MM-dd form; it stays empty until one of these runs.
     */
    private String choiceDate = "";
    /**
     * Each of these dialogs is created on first use and then reused, so repeated withdraw failures
     * re-show one instance instead of stacking new ones.
     */
    private Dialog identityDialog;
    private Dialog bindAccountDialog;
    private Dialog mobileDialog;
    private MyAccountRankAdapter mRankAdapter;
    private MyAccountAuthorDetailAdapter mAuthorAdapter;

    private String rules = "";

    /**
     * Starts the activity from the application context, which is not an Activity, so Android needs
     * FLAG_ACTIVITY_NEW_TASK for this startActivity call.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MyNewAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_new_account;
    }


    @Override
    protected void init() {
        super.init();
        // Registers so update() receives MessageEvent notifications; onDestroy removes the
        // registration so the singleton does not keep calling a dead activity.
        MessageEvent.getInstance().addObserver(this);
    }

    private void showDateDialog() {
        final Calendar now = Calendar.getInstance();
        final int year = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, and Calendar.set takes the same zero-based month, so it is
        // passed back without adjustment; the 0 used for startDate means January.
        final int month = now.get(Calendar.MONTH);
        final int day = now.get(Calendar.DAY_OF_MONTH);

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The allowed range runs from January 1 three years back through today. For a current year
        // Y the earliest choice is January 1 of Y-3, and future days cannot be picked.
        startDate.set(year - 3, 0, 1);
        endDate.set(year, month, day);
        selectedDate.set(year, month, day);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                choiceDate = sdf.format(date) + "";
                tvDate.setText("日期: " + choiceDate);
                getAuthorDetail();
            }
        });
        timePickerBuilder.setItemVisibleCount(5).setContentTextSize(21).setLineSpacingMultiplier(3f).setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747")).setTextColorOut(Color.parseColor("#A3A2A6")).setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333")).setSubCalSize(16).setGravity(Gravity.CENTER)
                .setTextXOffset(0, 0, 0, 0, 0, 0);
        timePickerBuilder.setRangDate(startDate, endDate);
        timePickerBuilder.setDate(selectedDate).build().show();
    }

    /**
     * Posts choiceDate as check_dt and tags the request with this activity. On success it shows
     * the tip text, or hides the tip when it is empty, and passes the returned list to the
     * adapter.
     */
    private void getAuthorDetail() {
        PostRequest<LzyResponse<AccountAuthorBean>> request = OkGo.<LzyResponse<AccountAuthorBean>>post(ApiUrls.AUTHOR_DETAIL)
                .params("check_dt", choiceDate);
        request.tag(this).execute(new JsonCallback<LzyResponse<AccountAuthorBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AccountAuthorBean>> response) {
                LogUtils.d("  onSuccess -->>");
                // With no response or no data the method returns early, and the previous tip and
                // list stay on screen.
                if (response == null || response.body().data == null) return;
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed())
                    return;
                String msg = response.body().data.getTip();
                if (!TextUtils.isEmpty(msg)){
                    tvDayNote.setVisibility(View.VISIBLE);
                    tvDayNote.setText(msg);
                } else {
                    tvDayNote.setVisibility(View.GONE);
                }
                List<AuthorDetailBean> details = ((AccountAuthorBean) response.body().data).getList();
                // The adapter is still null if initAuthorAdapter has not run, that is, the panel
                // was never set up for this user; in that case the list is dropped.
                if (details != null && mAuthorAdapter != null) {
                    mAuthorAdapter.updateItems(details);
                }
            }

            @Override
            public void onError(Response<LzyResponse<AccountAuthorBean>> response) {
                super.onError(response);
                LogUtils.d(" onError ");
            }
        });
    }

    /**
     * Builds the adapter only once, on a two-column grid. Position 0 spans both columns and every
     * later item takes one column, so items 1 and 2 share the second row, 3 and 4 the third.
     */
    private void initAuthorAdapter() {
        if (mAuthorAdapter == null) {
            mAuthorAdapter = new MyAccountAuthorDetailAdapter(mContext);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? layoutManager.getSpanCount() : 1;
                }
            });
            rvDayList.setLayoutManager(layoutManager);
            rvDayList.setAdapter(mAuthorAdapter);
        }
    }

    /**
     * NO_CACHE forces a network fetch, so balances shown after resume or after a payment are not
     * served from an older cached reply.
     */
    private void myCoinInfo() {
        PostRequest<LzyResponse<CoinBean>> request = OkGo.<LzyResponse<CoinBean>>post(ApiUrls.MY_COIN_INFO).cacheMode(CacheMode.NO_CACHE);
        request.tag(this).execute(new JsonCallback<LzyResponse<CoinBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                LogUtils.d("onSuccess -->> ");
                // The reply can arrive after the user has left, so views are not touched once the
                // activity is finishing or destroyed.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (response == null || response.body().data == null) {
                    return;
                }
                mTvTotalCount.setText("" + response.body().data.getTotal_coin());
                mTvPayMoney.setText("" + response.body().data.getRecharge_coin());
                mTvIntAccount.setText("" + response.body().data.getIncome_coin());

                // Withdraw is visible for role 2. For any other role it is visible only when the
                // server reports isGuild == 1, and hidden otherwise.
                if (Shareds.getInstance().getMyInfo() != null && 2 == Shareds.getInstance().getMyInfo().getRole()) {
                    tv_withdraw.setVisibility(View.VISIBLE);
                } else {
                    if (1 == response.body().data.isGuild) {
                        tv_withdraw.setVisibility(View.VISIBLE);
                    } else {
                        tv_withdraw.setVisibility(View.GONE);
                    }
                }
                // Because this runs on every onResume, the panel's date resets to today each time
                // the screen returns, which replaces any date picked earlier.
                if (Shareds.getInstance().getMyInfo() != null && 2 == Shareds.getInstance().getMyInfo().getRole()) {
                    clAuthorDetail.setVisibility(View.VISIBLE);
                    initAuthorAdapter();
                    choiceDate = DateUtils.formatTime();
                    tvDate.setText("日期: " + choiceDate);
                    getAuthorDetail();
                } else if (1 == response.body().data.isGuild && Shareds.getInstance().getMyInfo() != null && 2 == Shareds.getInstance().getMyInfo().getRole()) {
                    clAuthorDetail.setVisibility(View.VISIBLE);
                    initAuthorAdapter();
                    choiceDate = DateUtils.formatTime();
                    tvDate.setText("日期: " + choiceDate);
                    getAuthorDetail();
                } else {
                    clAuthorDetail.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response<LzyResponse<CoinBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Every action except back goes ahead only when ClickUtils.isFastClick() returns true; a false
     * result drops the tap without doing anything.
     */
    @OnClick({R.id.iv_back, R.id.iv_date, R.id.tv_detail, R.id.tv_to_pay, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_date:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showDateDialog();
                break;
            case R.id.tv_detail:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, MoneyDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_to_pay:  //充值
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent1 = new Intent(mContext, PayMoneyActivity.class);
                intent1.putExtra("from", "TopUpMoneyActivity");
                startActivity(intent1);
                break;
            case R.id.tv_withdraw:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Withdraw opens only after the server check in withdrawCheck succeeds, never
                // directly from the tap.
                withdrawCheck();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in init. Without it MessageEvent would keep a reference to this
        // activity and call update() after it is destroyed.
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the balances each time the screen becomes visible again, for
        // example after returning from the pay or withdraw screens.
        myCoinInfo();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg != null && arg instanceof EventBean) {
            if (((EventBean) arg).isPay_success()) {
                myCoinInfo();
            }
        }
    }

    /**
     * Asks the server whether withdrawal is allowed. Any success, whatever its body, opens
     * WithDrawCashActivity, and a failure is routed by its error type and code.
     */
    private void withdrawCheck() {
        PostRequest<LzyResponse<CommonBean>> request = OkGo.<LzyResponse<CommonBean>>post(ApiUrls.WITHDRAW_CHECK);
        request.tag(this).execute(new JsonCallback<LzyResponse<CommonBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                WithDrawCashActivity.toActivity();
            }

            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                // Errors that are not MyServerException show res_info from the response body. A
                // null response or body shows nothing.
                if (response == null || response.getException() == null || !(response.getException() instanceof MyServerException)) {
                    if (response != null && response.body() != null) {
                        app.common.ToastUtil2.showToast(response.body().res_info);
                    }
                } else {
                    MyServerException serverException = ((MyServerException) response.getException());
                    if (serverException != null) {
                        LogUtils.d("  onError  code =" + response.code());
                        int status = serverException.getCode();
                        // Server codes choose the follow-up: 100010 opens the mobile dialog,
                        // 400005 and 400006 the identity dialog, 400007 the bind-account dialog,
                        // and 400011 a guide dialog. Any other code toasts the server's message.
                        switch (status) {
                            case 100010: {
                                showMobileDialog();
                                break;
                            }
                            case 400005:
                            case 400006: {
                                showIdentityDialog();
                                break;
                            }
                            case 400007:
                                showBindAccountDialog();
                                break;
                            case 400011:
                                // Unlike the other three dialogs, this one is not cached, so every
                                // 400011 reply builds and shows a new instance.
                                new ChatGuidetureManDialog(mContext).show();
                                break;
                            default:
                                app.common.ToastUtil2.showToast(serverException.getMsg());
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * The dialog is created lazily and kept in a field. A later call shows it only if it is not
     * already visible, so a second failure does not show it twice.
     */
    private void showMobileDialog() {
        if (mobileDialog == null) {
            mobileDialog = new MobileDialog(mContext);
            mobileDialog.show();
        } else {
            if (!mobileDialog.isShowing()) {
                mobileDialog.show();
            }
        }
    }

    /**
     * Same lazy create-and-reuse pattern as showMobileDialog, for the identity dialog.
     */
    private void showIdentityDialog() {
        if (identityDialog == null) {
            identityDialog = new IdentityDialog(mContext);
            identityDialog.show();
        } else {
            if (!identityDialog.isShowing()) {
                identityDialog.show();
            }
        }
    }

    /**
     * Same lazy create-and-reuse pattern, for the bind-account dialog.
     */
    private void showBindAccountDialog() {
        if (bindAccountDialog == null) {
            bindAccountDialog = new BindAccountDialog(mContext);
            bindAccountDialog.show();
        } else {
            if (!bindAccountDialog.isShowing()) {
                bindAccountDialog.show();
            }
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
