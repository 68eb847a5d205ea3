/*
 * Drives a paged list of dynamic posts for a refreshable list screen, and also offers two one-off
 * requests whose results leave through the uc events. Pull-to-refresh resets currentPageNum to 1
 * and load-more keeps it. Both then call getListData, which sends type, page and every paramList
 * pair, and whose callbacks report rows through the base class's finish-refresh and
 * finish-load-more events before advancing the page. An empty first page shows the view built by
 * showEmptyView, and failures split into a network-error view for page 1 or a load-more error
 * otherwise. All of this shares currentPageNum, so each request asks for whatever page the last
 * non-empty success left there.
 */
package com.altaza.chatpliao.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.httpbean.AppConfigInfoBean;
import com.altaza.chatpliao.bean.dynamic.DynamicListBean;
import com.altaza.chatpliao.bean.home.HomeTopEntranceBean;
import com.altaza.chatpliao.bean.search.SearchChoiceBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.mvvm.model.VestDyRepository;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import app.dialog.DialogConfig;

import java.util.ArrayList;
import java.util.List;

public class VestDyFragmentViewModel extends BaseRefreshViewModel<VestDyRepository, Object> {


    public VestDyFragmentViewModel(@NonNull Application application, VestDyRepository model) {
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

    public static class VestDyUiEvents {
        public SingleLiveEvent<Object> placeholderEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<HomeTopEntranceBean> entranceEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> extraEvent = new SingleLiveEvent<>();

    }

    public VestDyUiEvents uc = new VestDyUiEvents();

    /**
     * Extra filters: each entry adds one request parameter named by its getType() with its
     * getValue(); an empty list adds none.
     */
    private List<SearchChoiceBean> paramList = new ArrayList<>();

    /**
     * Shows the loading view, then on success publishes the config on uc.appConfigEvent and clears
     * the status; on failure it clears the status after the callback's default handling and shows
     * the error view.
     */
    public void getAppConfigInfo() {
        getShowLoadingViewEvent().call();   //  显示加载中
        com.lzy.okgo.OkGo.<LzyResponse<AppConfigInfoBean>>post(ApiUrls.APP_CONFIG)
                .cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                        uc.appConfigEvent.setValue(response.body().data);
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                        super.onError(response);
                        getClearStatusEvent().call();
                        getShowErrorViewEvent().call();
                    }

                });
    }


    /**
     * Fetches the entrance list without a loading view; uc.entranceEvent fires only when the data
     * and its list are non-null, and a failure publishes nothing beyond the callback's default
     * handling.
     */
    public void getEntranceList() {
        com.lzy.okgo.OkGo.<LzyResponse<HomeTopEntranceBean>>post(ApiUrls.HOME_TOP_ENTRANCE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeTopEntranceBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeTopEntranceBean>> response) {

                        if (null != response && null != response.body().data && null != response.body().data.getList()) {
                            uc.entranceEvent.setValue(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        super.onError(response);
                    }
                });
    }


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
        Request params = com.lzy.okgo.OkGo.post(ApiUrls.DYNAMIC_LIST);
        params.params("type", type);
        params.params("page", currentPageNum);

        if (null != paramList && paramList.size() > 0) {
            for (SearchChoiceBean sc : paramList) {
                com.blankj.utilcode.util.LogUtils.d(" type = " + sc.getType() + "  value = " + sc.getValue());
                params.params(sc.getType(), sc.getValue());
            }
        }

        params.cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .tag(this).execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                com.blankj.utilcode.util.LogUtils.d("getUserListData -->>  ", "onSuccess");
                if (null != response && null != response.body() && null != response.body().data) {
                    // For example, page 1 with 20 rows refreshes and moves to page 2, page 1 with
                    // 7 rows refreshes and also signals no more data with null, and page 3 with 0
                    // rows only sends that null.
                    if (response.body().data.getList().size() > 0) {  //当前页有数据
                        if (currentPageNum == 1) {  //刷新数据
                            // The raw cast needs getList() to return an ArrayList.
                            getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                            if (response.body().data.getList().size() < pageSize) {  // 没有更多数据了
                                getFinishLoadMoreEvent().setValue(null);
                            }
                        } else {  //加载更多
                            getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.getList());
                        }
                        currentPageNum++;
                    } else {
                        if (currentPageNum == 1) {
                            showEmptyView();
                        } else {
                            getFinishLoadMoreEvent().setValue(null);
                        }
                    }

                }
            }

            @Override
            public void onError(Response<LzyResponse<DynamicListBean>> response) {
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
                // Runs after success or failure, so the status is cleared on success too, where
                // onSuccess itself does not clear it.
                getClearStatusEvent().call();

            }
        });
    }

    // Icon, text and background of the empty list view; its button does nothing
    private DialogConfig getEmptyBean() {
        DialogConfig emptyBean = new DialogConfig();
        emptyBean.iconRes = R.mipmap.iv_empty_default;
        emptyBean.message = "暂无新动态";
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
}
