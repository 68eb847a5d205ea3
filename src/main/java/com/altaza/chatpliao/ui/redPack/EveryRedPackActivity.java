/*
 * Shows a daily sign-in grid with a sign button, plus two task lists, all filled from POST
 * requests made through OkGo. init registers with EventBus, sets up the two task adapters, then
 * starts the sign-info and task-info requests without waiting for either. The sign-info result
 * builds the grid and sets the button state. A sign request that succeeds shows a dialog and
 * fetches sign info again. A "REFRESH_DDRED_EVENT" bus message fetches only the task lists again.
 * The success callbacks return early once the activity is finishing or destroyed.
 */
package com.altaza.chatpliao.ui.redPack;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.redPack.RedPackRewardBean;
import com.altaza.chatpliao.bean.redPack.RedPackSignBean;
import com.altaza.chatpliao.bean.redPack.RedPackTaskBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.dialog.redPack.DaySignSuccessDialog;
import com.altaza.chatpliao.ui.redPack.adapter.MultipleItemQuickAdapter;
import com.altaza.chatpliao.ui.redPack.adapter.RedPackDailyAdapter;
import com.altaza.chatpliao.ui.redPack.adapter.RedPackNewAdapter;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class EveryRedPackActivity extends BaseActivity {

    private RedPackDailyAdapter mDailyAdapter;
    private RedPackNewAdapter mNewAdapter;
    @BindView(R.id.rv_top)
    RecyclerView mRvSign;
    @BindView(R.id.rv_old_reward)
    RecyclerView mRvDaily;
    @BindView(R.id.rv_new_reward)
    RecyclerView mRvNewReward;


    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;

    @BindView(R.id.fl_sign)
    LinearLayout flSign;

    /**
     * tv_title is bound here but has no case, so its clicks do nothing. The sign button calls
     * toSign only when ClickUtils.isFastClick() returns true; otherwise the click is dropped.
     */
    @OnClick({R.id.iv_back, R.id.tv_sign_title, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign_title:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toSign();
                break;

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_pack;
    }

    @Override
    protected void init() {
        super.init();
        // Registration here is paired with unregister in onDestroy; the bus keeps a reference to a
        // registered subscriber until it is unregistered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initAdapter();
        getSignData();
        getTaskData();
    }

    /**
     * The daily list is set up through initDailyAdapter, which creates its adapter only once.
     */
    private void initAdapter() {
        initDailyAdapter();
        // 新人任务 (newly_task) go to rv_new_reward.
        mNewAdapter = new RedPackNewAdapter(mContext);
        mRvNewReward.setLayoutManager(new LinearLayoutManager(mContext));
        mRvNewReward.setAdapter(mNewAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so getTaskData can later touch views.
     * Events with any other tag are ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void setasdasdOneTab(MessageEventBus messageevent) {
        if ("REFRESH_DDRED_EVENT".equals(messageevent.getTag())) {
            getTaskData();
        }
    }

    /**
     * The null check means only the first call creates the adapter and layout manager; later calls
     * keep the existing ones.
     */
    private void initDailyAdapter() {
        if (mDailyAdapter == null) {
            mDailyAdapter = new RedPackDailyAdapter(mContext);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvDaily.setLayoutManager(manager);
            mRvDaily.setAdapter(mDailyAdapter);
        }
    }

    private MultipleItemQuickAdapter multipleItemQuickAdapter;

    /**
     * Builds the sign grid from the sign-in list and sets the button from today's sign flag.
     * Missing data or an empty list hides the whole sign section and returns before any adapter is
     * made.
     */
    private void initSignUI(RedPackRewardBean signData) {
        LogUtils.d(" initUI -->> ");
        //如果数据为空
        if (signData == null || mRvSign == null || signData.getSignin_list() == null || signData.getSignin_list().size() == 0) {
            mRvSign.setVisibility(View.GONE);
            tvSignTitle.setVisibility(View.GONE);
            flSign.setVisibility(View.GONE);
            return;
        }
        flSign.setVisibility(View.VISIBLE);
        final List<RedPackRewardBean.SigninListDTO> signInList = signData.getSignin_list();
        //1已经签到 0 表示没有签到。
        int signin_today = signData.getSignin_today();
        mRvSign.setVisibility(View.VISIBLE);
        tvSignTitle.setVisibility(View.VISIBLE);

        // 签到按钮置灰
        tvSignTitle.setEnabled(signin_today == 0);
        tvSignTitle.setText(signin_today == 1 ? "今日已签" : "签到");

        //        出来 一到六 的 and 七天 大小图 区分。
        for (int i = 0; i < signInList.size(); i++) {
            if (signInList.get(i).getDay() < 7) {
                signInList.get(i).itemType = 1;
                signInList.get(i).spanSize = 1;
            } else {
                signInList.get(i).itemType = 2;
                signInList.get(i).spanSize = 2;
            }
        }

        multipleItemQuickAdapter = new MultipleItemQuickAdapter(signInList);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvSign.setLayoutManager(manager);
        // The span lookup indexes signInList by adapter position. This holds because the same list
        // is given to the adapter's constructor and to setDiffNewData.
        multipleItemQuickAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return signInList.get(position).getSpanSize();
            }
        });
        mRvSign.setAdapter(multipleItemQuickAdapter);
        multipleItemQuickAdapter.setDiffNewData(signInList);
    }

    /**
     * Skips the request when the activity is already gone. The request is tagged with this
     * activity.
     */
    private void getSignData() {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed())
            return;
        OkGo.<LzyResponse<RedPackRewardBean>>post(ApiUrls.RED_PACK_SIGN_INFO)// 每日签到
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackRewardBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackRewardBean>> response) {
                        LogUtils.d(" getSignData onSuccess -->> ");
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed())
                            return;
                        // When the response carries no data, the sign section is left as it was.
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        RedPackRewardBean signData = response.body().data;
                        initSignUI(signData);
                    }

                    @Override
                    public void onError(Response<LzyResponse<RedPackRewardBean>> response) {
                        super.onError(response);
                        LogUtils.d(" onError -->> ");
                        if (mContext == null || mContext.isFinishing())
                            return;
                        // On a failed request the whole sign section is hidden rather than left
                        // half drawn.
                        flSign.setVisibility(View.GONE);
                        mRvSign.setVisibility(View.GONE);
                        tvSignTitle.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Fetches both task lists. It runs from init and again whenever the refresh event arrives.
     */
    private void getTaskData() {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed())
            return;
        OkGo.<LzyResponse<RedPackTaskBean>>post(ApiUrls.RED_PACK_TASK)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackTaskBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackTaskBean>> response) {
                        LogUtils.d(" getTaskData onSuccess -->> ");
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed())
                            return;
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        RedPackTaskBean taskData = response.body().data;

                        // The daily list is replaced only by a non-empty list, so an empty or
                        // missing daily_task keeps the items already shown. The new-user list
                        // always receives whatever the server sent.
                        List<RedPackTaskBean.DailyTaskDTO> daily_task = taskData.getDaily_task();
                        if (daily_task != null && daily_task.size() > 0) {
                            if (mDailyAdapter != null)
                                mDailyAdapter.updateItems(daily_task);
                        }
                        mNewAdapter.updateItems(taskData.getNewly_task());
                    }

                    @Override
                    public void onError(Response<LzyResponse<RedPackTaskBean>> response) {
                        super.onError(response);
                        LogUtils.d(" onError -->> ");
                    }
                });
    }

    /**
     * Starts the screen from the application context, which is not an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is needed for startActivity to launch it.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), EveryRedPackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        MyApplication.getInstance().startActivity(intent);

    }

    /**
     * Posts the sign request. Only a result of 1 counts as success: it shows the reward dialog and
     * fetches sign info again, so the grid and button reflect today's sign-in. Any other result
     * shows the server's res_info, or a fixed failure text when res_info is null.
     */
    private void toSign() {
        LogUtils.d("  toSign -->> ");
        OkGo.<LzyResponse<RedPackSignBean>>post(ApiUrls.RED_PACK_SIGN)// 每日签到
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackSignBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackSignBean>> response) {
                        LogUtils.d(" onSuccess -->> ");
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed())
                            return;
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        RedPackSignBean signBean = response.body().data;

                        int result = signBean.getResult();
                        if (result == 1) {
                            new DaySignSuccessDialog(mContext, signBean).show();
//                        签到之后签到页面刷新
                            getSignData();
                        } else {
                            if (response.body().res_info != null)
                                ToastUtil.showToast(response.body().res_info);
                            else
                                ToastUtil.showToast("签到失败");
                        }
                    }

                    // A failed sign request is only logged, and the button keeps its current
                    // state.
                    @Override
                    public void onError(Response<LzyResponse<RedPackSignBean>> response) {
                        super.onError(response);
                        LogUtils.d(" onError -->> ");
                    }
                });
    }
}
