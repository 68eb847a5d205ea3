/*
 * Pages through a user list for a refreshable screen and starts video calls from it. Refresh
 * resets currentPageNum to 1 and load-more keeps it. Both call getListData, which sends type, page
 * and every paramList pair, publishes the whole response on uc.userListEvent, and then hands the
 * rows to the base class's finish-refresh or finish-load-more event before advancing the page. An
 * empty first page raises three empty signals, and failures split into a network-error view for
 * page 1 or a load-more error. startCallVideo is separate: it asks the server to open a call,
 * passes the answer to AgoraProxy, and turns known server error codes into dialogs that lead to
 * phone binding or recharging.
 */
package com.altaza.chatpliao.mvvm.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.httpbean.AppConfigInfoBean;
import com.altaza.chatpliao.bean.home.HomeTopEntranceBean;
import com.altaza.chatpliao.bean.message.CallBean;
import com.altaza.chatpliao.bean.search.SearchChoiceBean;
import com.altaza.chatpliao.bean.yhvideo.YHUserListBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.dialog.ConfirmDialog;
import com.altaza.chatpliao.dialog.TwoButtonDialog;
import com.altaza.chatpliao.mvvm.model.YHManRepository;
import com.altaza.chatpliao.ui.login.BindPhoneActivity;
import com.altaza.chatpliao.ui.me.activity.PayMoneyActivity;
import com.altaza.chatpliao.utils.LoadingDialogUtil;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import app.dialog.DialogConfig;

import java.util.ArrayList;
import java.util.List;

public class YHManViewModel extends BaseRefreshViewModel<YHManRepository, Object> {


    public YHManViewModel(@NonNull Application application, YHManRepository model) {
        super(application, model);
    }

    public String codeSn = "";
    /**
     * Sent as the type parameter of every list request; getListData reads it when called, so set
     * it before triggering a refresh.
     */
    public String type = "";
    public String keyword = "";
    public String committeeId = "";

    /**
     * Events only this screen listens to: userListEvent receives every non-null list response
     * whole, and emptyEvent marks an empty first page.
     */
    public static class YHManUiEvents {
        public SingleLiveEvent<HomeTopEntranceBean> entranceEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> extraEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> emptyEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> userListEvent = new SingleLiveEvent<>();
    }

    public YHManUiEvents uc = new YHManUiEvents();

    /**
     * Public so the screen can set filters before refreshing; each entry adds one request
     * parameter named by its getType() with its getValue(), and an empty list adds none.
     */
    public List<SearchChoiceBean> paramList = new ArrayList<>();
    /**
     * Page the next getListData asks for: reset to 1 by setRefresh and onViewRefresh, raised only
     * after a page with rows arrives, so an empty or failed load-more requests the same page
     * again.
     */
    private int currentPageNum = 1;  //第一页
    /**
     * Never sent; it only decides whether a first page is also the last, e.g. 12 rows is fewer
     * than 20, so load-more ends at once.
     */
    private int pageSize = 20;
    public String activityTag = "0";

    /**
     * Resets the page without fetching; since getListData branches on currentPageNum, a load-more
     * that follows would deliver page 1 as a refresh.
     */
    public void setRefresh(String activityTag) {
        currentPageNum = 1;
        this.activityTag = activityTag;
    }

    @Override
    public void onViewRefresh() {  //下拉刷新
        super.onViewRefresh();
        currentPageNum = 1;
        getListData();
        switch (activityTag) {
            case "0":
                break;
            case "1":
                break;
            case "2":
                break;
        }
    }

    @Override
    public void onViewLoadMore() {  // 上拉加载更多
        super.onViewLoadMore();
        // There is no reset here: the request uses the page left by the last successful non-empty
        // load.
        getListData();
        switch (activityTag) {
            case "0":
                break;
            case "1":
                break;
            case "2":
                break;
        }
    }

    private void getListData() {
        Request params = com.lzy.okgo.OkGo.post(ApiUrls.YH_USER_LIST);
        params.params("type", type);
        params.params("page", currentPageNum);

        if (null != paramList && paramList.size() > 0) {
            for (SearchChoiceBean sc : paramList) {
                LogUtils.d(" type = " + sc.getType() + "  value = " + sc.getValue());
                params.params(sc.getType(), sc.getValue());
            }
        }

        params.cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .tag(this).execute(new JsonCallback<LzyResponse<YHUserListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<YHUserListBean>> response) {
                LogUtils.d("getHostList -->>  ", "onSuccess");
                // Cleared before any check, so the loading status ends even when the body or its
                // data is null.
                getClearStatusEvent().call();
                if (null != response && null != response.body() && null != response.body().data) {
                    // Sent before the row checks, so listeners get the data even when its list is
                    // empty.
                    uc.userListEvent.setValue(response.body().data);
                    // For example, page 1 with 20 rows refreshes and moves to page 2, page 1 with
                    // 7 rows refreshes and also signals no more data with null, and page 3 with 0
                    // rows only sends that null.
                    if (response.body().data.list.size() > 0) {  //当前页有数据
                        if (currentPageNum == 1) {  //刷新数据
                            getFinishRefreshEvent().setValue((ArrayList) response.body().data.list);
                            if (response.body().data.list.size() < pageSize) {  // 没有更多数据了
                                getFinishLoadMoreEvent().setValue(null);
                            }
                        } else {  //加载更多
                            getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.list);
                        }
                        currentPageNum++;
                    } else {
                        if (currentPageNum == 1) {
                            // An empty first page fires the base adapter empty-view event with no
                            // value, the generic empty-view event and uc.emptyEvent;
                            // showEmptyView, which supplies a built view, is not used here.
                            getShowAdapterEmptyViewEvent().call();
                            getShowEmptyViewEvent().setValue(null);
                            uc.emptyEvent.call();
                        } else {
                            getFinishLoadMoreEvent().setValue(null);
                        }
                    }

                }
            }

            @Override
            public void onError(Response<LzyResponse<YHUserListBean>> response) {
                super.onError(response);
                // The page number is unchanged after a failure, so this check tells a failed
                // refresh, shown as a network-error view, from a failed load-more.
                if (currentPageNum == 1) {
                    getShowAdapterNetErrViewEvent().setValue(null);
                } else {
                    getErrorLoadMoreEvent().setValue(null);
                }
                getClearStatusEvent().call();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the status is cleared on success as well, in
                // addition to the clear at the top of onSuccess.
                getClearStatusEvent().call();

            }
        });
    }

    // Icon, text and background of the empty list view; its button does nothing
    private DialogConfig getEmptyBean() {
        DialogConfig emptyBean = new DialogConfig();
        emptyBean.iconRes = R.mipmap.iv_empty_default;
        emptyBean.message = "暂无数据";
        emptyBean.type = R.color.color_FFFFFF;
        emptyBean.listener = () -> {
        };
        return emptyBean;
    }

    /**
     * Builds a new empty view with the application context on each call and hands it to the base
     * class through its adapter empty-view event.
     */
    public void showEmptyView() {
        AdapterEmptyView mAdapterEmptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        mAdapterEmptyView.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(mAdapterEmptyView);
    }


    /**
     * Asks the server to open a video call with host_user_id and a fixed from value of 10; both
     * callbacks close the LoadingDialogUtil loading dialog, so a caller can show it before
     * calling.
     */
    public void startCallVideo(String toUserId) {
        com.lzy.okgo.OkGo.<LzyResponse<CallBean>>post(ApiUrls.START_VIDEO_CALL)
                .params("host_user_id", toUserId)
                .params("from", 10)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // A support_face of 1 enables face support and any other value disables
                        // it; this is set before the call is sent.
                        AgoraProxy.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                        // Hands the user info, the video call type and jHConfig from the same
                        // response to AgoraProxy.
                        AgoraProxy.getInstance().sendVideoCall(
                                response.body().data.getUser_info(),
                                CallConstants.VIDEO_CALL_TYPE,
                                response.body().data.jHConfig
                        );
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Only a MyServerException carries a code; any other failure gets the
                        // callback's default handling.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            // Code 100010 offers to open BindPhoneActivity.
                            if (myServerException.getCode() == 100010) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去绑定");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        // The top activity is looked up again on click, so the
                                        // screen is started from whatever is on top at that
                                        // moment.
                                        Intent intent = new Intent(ActivityUtils.getTopActivity(), BindPhoneActivity.class);
                                        ActivityUtils.getTopActivity().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (myServerException.getCode() == 100007) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(ActivityUtils.getTopActivity(), PayMoneyActivity.class);
                                        ActivityUtils.getTopActivity().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (myServerException.getCode() == 100008) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(ActivityUtils.getTopActivity(), PayMoneyActivity.class);
                                        ActivityUtils.getTopActivity().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (myServerException.getCode() == 100013) {
                                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                twoButtonDialog.setShowHint(myServerException.getMsg());
                                twoButtonDialog.setCancalText("确定");
                                twoButtonDialog.show();
                            } else if (myServerException.getCode() == 100009) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(ActivityUtils.getTopActivity(), PayMoneyActivity.class);
                                        ActivityUtils.getTopActivity().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (myServerException.getCode() == 100014) {
                                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                twoButtonDialog.setShowHint(myServerException.getMsg());
                                twoButtonDialog.show();
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


}
