/*
 * Pages the friend list from the server into the refresh and load-more events of
 * BaseRefreshViewModel, using the same page-counter rules as the call list. It also offers two
 * standalone fetches: app configuration into uc.appConfigEvent and top entrance configuration into
 * uc.entranceEvent. onViewRefresh resets currentPageNum to 1 before fetching, and onViewLoadMore
 * reuses the counter, which moves forward only after a page that held items. First-page outcomes
 * drive the refresh, empty and network-error events, and later pages drive load-more and
 * load-more-error. setRefresh resets the counter and stores activityTag without sending a request.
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
import com.altaza.chatpliao.bean.message.MsgFriendBean;
import com.altaza.chatpliao.bean.search.SearchChoiceBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.mvvm.model.MsgFriendRepository;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import app.dialog.DialogConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息好友
 */
public class MsgFriendFragmentViewModel extends BaseRefreshViewModel<MsgFriendRepository, Object> {
    /**
     * Next page to request; reset to 1 by onViewRefresh and setRefresh, and incremented only after
     * a non-empty success.
     */
    private int currentPageNum = 1;
    /**
     * Used only to judge whether page 1 was short; the request does not carry it.
     */
    private int pageSize = 20;
    public String codeSn = "";
    public String type = "";
    public String keyword = "";
    public String committeeId = "";
    private List<SearchChoiceBean> paramList = new ArrayList();

    public MsgFriendFragmentViewModel(@NonNull Application application, MsgFriendRepository model) {
        super(application, model);
    }

    /**
     * UI-observed event holders; appConfigEvent is posted by getAppConfigInfo and entranceEvent by
     * getEntranceList.
     */
    public FriendUiEvents uc = new FriendUiEvents();

    public String activityTag = "0";


    /**
     * 获取APP配置信息接口
     */
    public void getAppConfigInfo() {
        // Shows the loading view; both result callbacks fire clear-status to end it.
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
                // Config goes to observers before status is cleared.
                uc.appConfigEvent.setValue(response.body().data);
                getClearStatusEvent().call();
            }
        });
    }
    /**
     * 好友列表数据请求
     */
    private void getListData() {
        // Sends only the page number; tagged with this view model so OkGo can cancel the requests
        // as a group.
        PostRequest listData = OkGo.post(ApiUrls.MESSAGES_FRIENDS)
                .params("page", currentPageNum)
                .tag(this);
        listData.execute(new JsonCallback<LzyResponse<MsgFriendBean>>() {
            @Override
            public void onError(Response<LzyResponse<MsgFriendBean>> response) {
                super.onError(response);
                // Page 1 failing shows the network-error view in place of the list; a later page
                // only fails its load-more, and because the counter did not move, a retry asks for
                // the same page.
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
            public void onSuccess(Response<LzyResponse<MsgFriendBean>> response) {
                // If response, body or data is null, no list event is posted.
                if (response != null && response.body() != null && response.body().data != null) {
                    if (response.body().data.getList().size() > 0) {
                        if (currentPageNum == 1) {//第一页
                            // Page 1 replaces the list; with 7 friends and pageSize 20 it posts
                            // those 7 plus a null load-more to end paging, and the counter moves
                            // to 2.
                            getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                            if (response.body().data.getList().size() < pageSize) {
                                //数据小于当前页数量
                                getFinishLoadMoreEvent().setValue(null);
                            }
                        } else {
                            getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.getList());
                        }
                        // Incremented only here, so the next load-more asks for the page after the
                        // one just shown.
                        currentPageNum++;
                    } else {
                        // An empty page 1 shows the "no close friends" empty view; an empty later
                        // page ends load-more with null and leaves the counter where it was.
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
        // Runs after getListData returns, which is before the response arrives, since execute is
        // asynchronous.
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
    public void onViewLoadMore() {
        super.onViewLoadMore();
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

    /**
     * 请求首页顶部功能入口配置信息
     */
    public void getEntranceList() {
        // No loading view, no cache mode and no page parameter; its result reaches the UI only
        // through uc.entranceEvent.
        PostRequest entranceConfig = OkGo.post(ApiUrls.HOME_TOP_FULL).tag(this);
        entranceConfig.execute(new JsonCallback<LzyResponse<HomeTopEntranceBean>>() {
            @Override
            public void onError(Response<LzyResponse<HomeTopEntranceBean>> response) {
                // Failures are passed to JsonCallback only, and no event reaches the UI.
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<HomeTopEntranceBean>> response) {
                // The entrance data is posted only when it carries a non-null list, so observers
                // never get an entry without one.
                if (response != null && response.body().data != null && response.body().data.getList() != null) {
                    uc.entranceEvent.setValue(response.body().data);
                }
            }
        });
    }


    /**
     * White colour resource in the type field, the default icon, the "no close friends" text and a
     * click listener that does nothing.
     */
    private DialogConfig getEmptyBean() {
        DialogConfig emptyBean = new DialogConfig();
        emptyBean.iconRes = R.mipmap.iv_empty_default;
        emptyBean.message = "暂无密友";
        emptyBean.listener = () -> {
        };
        emptyBean.type = R.color.color_FFFFFF;
        return emptyBean;
    }

    /**
     * Prepares the next fetch to start from page 1 and records activityTag, which the switch
     * statements in refresh and load-more compare with "0", "1" and "2".
     */
    public void setRefresh(String activityFlag) {
        this.currentPageNum = 1;
        this.activityTag = activityFlag;
    }


    /**
     * 显示列表空白页面
     */
    public void showEmptyView() {
        // A new view is built on every call from the application context and posted through the
        // adapter empty-view event.
        AdapterEmptyView emptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        emptyView.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(emptyView);
    }

    public static class FriendUiEvents {
        public SingleLiveEvent<Object> miscEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<HomeTopEntranceBean> entranceEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> dataEvent = new SingleLiveEvent<>();
    }
}
