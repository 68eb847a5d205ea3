/*
 * Pages the call-history list from the server into the refresh and load-more events of
 * BaseRefreshViewModel, and separately loads app configuration into uc.appConfigEvent.
 * onViewRefresh resets currentPageNum to 1 and fetches, while onViewLoadMore fetches the current
 * page as it is. The page counter moves forward only after a non-empty success, and it is the
 * state that links the two. Outcomes for page 1 drive the refresh, empty and network-error events,
 * and later pages drive the load-more and load-more-error events. The empty view is built fresh
 * from getEmptyBean each time it is shown.
 */
package com.altaza.chatpliao.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.httpbean.AppConfigInfoBean;
import com.altaza.chatpliao.bean.home.HomeTopEntranceBean;
import com.altaza.chatpliao.bean.message.CallHistoriesBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.mvvm.model.MsgCallRepository;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import app.dialog.DialogConfig;

import java.util.ArrayList;

/**
 * 通话记录列表
 */
public class MsgCallFragmentViewModel extends BaseRefreshViewModel<MsgCallRepository, Object> {
    /**
     * Page to request next; starts at 1, is reset by onViewRefresh and setRefresh, and grows only
     * after a page that held at least one item.
     */
    private int currentPageNum = 1;
    /**
     * Not sent with the request; it is only compared with the size of page 1 to decide whether
     * that page was the last.
     */
    private int pageSize = 20;
    public String type = "";

    public MsgCallFragmentViewModel(@NonNull Application application, MsgCallRepository model) {
        super(application, model);
    }

    /**
     * Event holders the UI observes; this class posts only to appConfigEvent.
     */
    public CallUiEvents uc = new CallUiEvents();

    public String activityTag = "0";

    /**
     * 获取APP配置信息接口
     */
    public void getAppConfigInfo() {
        // The loading view is shown before the request, and both callbacks fire the clear-status
        // event to end it.
        getShowLoadingViewEvent().call();
        PostRequest appConfigRequest = OkGo.post(ApiUrls.HOME_APP_CONFIG)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this);
        appConfigRequest.execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {

            @Override
            public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                super.onError(response);
                getClearStatusEvent().call();
                getShowErrorViewEvent().call();
            }

            @Override
            public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                // Observers get the config first, then status is cleared.
                uc.appConfigEvent.setValue(response.body().data);
                getClearStatusEvent().call();
            }
        });
    }
    /**
     * 通话列表数据请求
     */
    private void getListData() {
        // Only the page number is sent; tag(this) groups the request under this view model for
        // OkGo's tag-based cancellation.
        PostRequest listData = OkGo.post(ApiUrls.MESSAGES_HISTORY)
                .params("page", currentPageNum)
                .tag(this);
        listData.execute(new JsonCallback<LzyResponse<CallHistoriesBean>>() {
            @Override
            public void onError(Response<LzyResponse<CallHistoriesBean>> response) {
                super.onError(response);
                // An error on page 1 swaps the list for the network-error view, while a later page
                // fails only the load-more; currentPageNum is unchanged, so the next load-more
                // asks for the same page again.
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
                getClearStatusEvent().call();
            }

            @Override
            public void onSuccess(Response<LzyResponse<CallHistoriesBean>> response) {
                // A null response, body or data posts nothing, leaving only the clear-status event
                // from onFinish.
                if (response != null && response.body() != null && response.body().data != null) {
                    if (response.body().data.getList().size() > 0) {
                        if (currentPageNum == 1) {//第一页
                            // The first page replaces the list; for example, 12 items with
                            // pageSize 20 post the 12 items, then a null load-more to mark the
                            // end, and the counter becomes 2.
                            getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                            if (response.body().data.getList().size() < pageSize) {
                                //数据小于当前页数量
                                getFinishLoadMoreEvent().setValue(null);
                            }
                        } else {
                            getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.getList());
                        }
                        currentPageNum++;
                    } else {
                        // An empty page 1 shows the empty view, while an empty later page posts a
                        // null load-more as the end of the list; the counter stays put in both
                        // cases.
                        if (currentPageNum == 1) {//第一页无数据
                            showEmptyView();
                        } else {
                            getFinishLoadMoreEvent().setValue(null);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        currentPageNum = 1;
        getListData();
    }

    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
        getListData();
    }


    /**
     * Default icon, the no-call-records message, a no-op click listener, and a white colour
     * resource stored in the type field.
     */
    private DialogConfig getEmptyBean() {
        DialogConfig emptyBean = new DialogConfig();
        emptyBean.iconRes = R.mipmap.iv_empty_default;
        emptyBean.message = "暂无通话记录";
        emptyBean.listener = () -> {
        };
        emptyBean.type = R.color.color_FFFFFF;
        return emptyBean;
    }

    /**
     * Resets paging without fetching, so the next fetch asks for page 1.
     */
    public void setRefresh(String activityFlag) {
        this.currentPageNum = 1;
        this.activityTag = activityFlag;
    }


    /**
     * 显示列表空白页面
     */
    public void showEmptyView() {
        // Uses the application context, so the view does not keep an Activity alive through this
        // view model.
        AdapterEmptyView emptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        emptyView.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(emptyView);
    }

    public static class CallUiEvents {
        public SingleLiveEvent<Object> miscEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<HomeTopEntranceBean> entranceEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> dataEvent = new SingleLiveEvent<>();
    }
}
