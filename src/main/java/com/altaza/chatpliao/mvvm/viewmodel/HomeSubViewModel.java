/*
 * Drives a paged home list screen: refresh and load-more fetch pages from either the user-list or
 * the host-list endpoint, and separate one-shot calls fetch app config, banners and top entrances.
 * Each request is posted with OkGo and tagged with this view model. Its callback turns the
 * response into SingleLiveEvent signals, either the base class's refresh, load-more, empty and
 * error events or the screen-specific ones grouped in uc. The page counter is the only paging
 * state: refresh resets it to 1 and every non-empty page advances it. List filters come from the
 * public type and paramList fields, which the view must fill before a refresh.
 */
package com.altaza.chatpliao.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.httpbean.AppConfigInfoBean;
import com.altaza.chatpliao.bean.home.BannerBean;
import com.altaza.chatpliao.bean.home.HomeListBean;
import com.altaza.chatpliao.bean.home.HomeTopEntranceBean;
import com.altaza.chatpliao.bean.home.HostListBean;
import com.altaza.chatpliao.bean.search.SearchChoiceBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.mvvm.model.HomeSubRepository;
import com.altaza.chatpliao.utils.Shareds;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import app.dialog.DialogConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeSubViewModel extends BaseRefreshViewModel<HomeSubRepository, Object> {
    /**
     * Next page to request, counting from 1. Reset to 1 by onViewRefresh and setRefresh, and
     * incremented only after a successful non-empty page, so a failed or empty load asks for the
     * same page again on the next load-more.
     */
    private int currentPageNum = 1;
    /**
     * Expected length of a full page. A first page shorter than this ends paging at once. It is
     * never sent as a request parameter, so the check only holds if the endpoints return pages of
     * this length.
     */
    private int pageSize = 20;
    public String codeSn = "";
    /**
     * Sent as the "type" parameter with every user-list and host-list request.
     */
    public String type = "";
    public String keyword = "";
    public String committeeId = "";
    /**
     * Extra list filters. Each entry adds one request parameter, named by its getType() and
     * carrying its getValue(). A null or empty list adds nothing.
     */
    public List<SearchChoiceBean> paramList = new ArrayList<>();
    public HomeEvents uc = new HomeEvents();

    /**
     * Stored by setRefresh and read by the switches in onViewRefresh and onViewLoadMore.
     */
    public String activityTag = "0";

    /**
     * Each event delivers a value to observers once. emptyViewEvent fires on an empty first list
     * page, and listEvent receives every non-null list body before paging is decided. The config,
     * banner and entrance events carry the results of their own requests.
     */
    public static class HomeEvents {
        public SingleLiveEvent<Object> emptyViewEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<HomeTopEntranceBean> entranceEvent = new SingleLiveEvent<>();//入口的数据
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> spareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<BannerBean.ListBean>> bannerEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> listEvent = new SingleLiveEvent<>();
        // Asks the page to relay the location-permission prompt (SHOW_LOCATION_POP_YIP_EVENT).
        public SingleLiveEvent<Object> locationPopEvent = new SingleLiveEvent<>();
    }

    public HomeSubViewModel(@NonNull Application application, HomeSubRepository model) {
        super(application, model);
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // The page is reset before fetching so the response is routed to the refresh event,
        // replacing the list rather than appending to it.
        currentPageNum = 1;
        getListData();
        uc.locationPopEvent.call();
        switch (activityTag) {
            // 各标签目前无额外操作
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
        // Requests currentPageNum as left by the last successful page; load-more does not change
        // the counter itself.
        getListData();
        switch (activityTag) {
            // 各标签目前无额外操作
            case "0":
                break;
            case "1":
                break;
            case "2":
                break;
        }
    }

    /**
     * 获取应用配置
     */
    public void getAppConfigInfo() {
        // The loading view stays up until one of the callbacks clears the status.
        getShowLoadingViewEvent().call();
        OkGo.<LzyResponse<AppConfigInfoBean>>post(ApiUrls.APP_CONFIG_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                        super.onError(response);
                        getClearStatusEvent().call();
                        getShowErrorViewEvent().call();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                        LogUtils.d(" getAppConfigInfo = " + new Gson().toJson(response.body().data));
                        // On success the config goes to appConfigEvent. The status is then
                        // cleared.
                        uc.appConfigEvent.setValue(response.body().data);
                        getClearStatusEvent().call();
                    }
                });
    }

    public void getBanner() {
        OkGo.<LzyResponse<BannerBean>>post(ApiUrls.BANNER)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BannerBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<BannerBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<BannerBean>> response) {
                        // A banner event is posted only when the body holds a non-null list; a
                        // missing list or an error leaves the banner unchanged.
                        if (response != null && response.body().data != null && response.body().data.getList() != null) {
                            List<BannerBean.ListBean> listBeans = response.body().data.getList();
                            uc.bannerEvent.setValue(listBeans);
                        }
                    }
                });
    }

    public void getEntranceList() {
        // No cache mode is set on this request, unlike the other requests in this class, so OkGo's
        // default applies.
        OkGo.<LzyResponse<HomeTopEntranceBean>>post(ApiUrls.HOME_ENTRANCE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeTopEntranceBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        // The whole entrance bean is posted, but only when its list is non-null.
                        if (response != null && response.body().data != null && response.body().data.getList() != null) {
                            uc.entranceEvent.setValue(response.body().data);
                        }
                    }
                });
    }

    /**
     * Requests page currentPageNum of the host list, sending type and every paramList filter as
     * parameters, then routes the result by page number.
     */
    private void getHostList() {
        PostRequest<LzyResponse<HostListBean>> request = OkGo.<LzyResponse<HostListBean>>post(ApiUrls.HOST_LIST);
        request.params("type", type);
        request.params("page", currentPageNum);
        if (paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean itemBean : paramList) {
                LogUtils.d(" type = " + itemBean.getType() + "  value = " + itemBean.getValue());
                request.params(itemBean.getType(), itemBean.getValue());
            }
        }
        request.cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HostListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HostListBean>> response) {
                        super.onError(response);
                        // An error on page 1 shows the adapter's network-error view. On later
                        // pages it only fails the load-more, so rows already shown stay in place.
                        if (currentPageNum == 1) {
                            getShowAdapterNetErrViewEvent().setValue(null);
                        } else {
                            getErrorLoadMoreEvent().setValue(null);
                        }
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onFinish() {
                        // Clears the status once the request ends, whichever result callback ran.
                        super.onFinish();
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HostListBean>> response) {
                        LogUtils.d("getHostList -->>  ", "onSuccess");
                        getClearStatusEvent().call();
                        if (response != null && response.body() != null && response.body().data != null) {
                            // listEvent receives every non-null body, empty or not, before the
                            // paging events are chosen.
                            uc.listEvent.setValue(response.body().data);
                            if (response.body().data.getList().size() > 0) {
                                // Page 1 replaces the list. Example: 12 rows with pageSize 20 also
                                // send a null load-more finish, which marks the list as complete.
                                // Exactly 20 rows leave load-more open.
                                if (currentPageNum == 1) {
                                    getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                                    if (response.body().data.getList().size() < pageSize) {
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
                                    // Later pages are appended through the load-more event.
                                    getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.getList());
                                }
                                // Advanced only after a non-empty page, so the next load-more asks
                                // for the following page.
                                currentPageNum++;
                            } else {
                                // An empty page 1 raises the base adapter-empty and empty-view
                                // events and uc.emptyViewEvent. An empty later page only ends
                                // load-more with null.
                                if (currentPageNum == 1) {
                                    getShowAdapterEmptyViewEvent().call();
                                    getShowEmptyViewEvent().setValue(null);
                                    uc.emptyViewEvent.call();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }
                        }
                    }
                });
    }

    private void getListData() {
        // The endpoint is chosen from the stored profile: gender 0 loads users, while any other
        // gender, or no stored profile, loads hosts. Both fetches share currentPageNum and the
        // same paging rules.
        if (null != Shareds.getInstance().getMyInfo() && Shareds.getInstance().getMyInfo().getGender() == 0) {
            getUserList();
        } else {
            getHostList();
        }
    }

    /**
     * Sends the same parameters and applies the same paging as getHostList, against the user-list
     * endpoint. Its onSuccess does not clear the status itself and leaves that to onFinish.
     */
    private void getUserList() {
        PostRequest<LzyResponse<HomeListBean>> request = OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.USER_LIST);
        request.params("type", type);
        request.params("page", currentPageNum);
        if (paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean itemBean : paramList) {
                LogUtils.d(" type = " + itemBean.getType() + "  value = " + itemBean.getValue());
                request.params(itemBean.getType(), itemBean.getValue());
            }
        }
        request.cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);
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
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        LogUtils.d("getUserListData -->>  ", "onSuccess");
                        if (response != null && response.body() != null && response.body().data != null) {
                            uc.listEvent.setValue(response.body().data);
                            if (response.body().data.getList().size() > 0) {
                                if (currentPageNum == 1) {
                                    getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                                    if (response.body().data.getList().size() < pageSize) {
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
                                    getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.getList());
                                }
                                currentPageNum++;
                            } else {
                                if (currentPageNum == 1) {
                                    getShowAdapterEmptyViewEvent().call();
                                    getShowEmptyViewEvent().setValue(null);
                                    uc.emptyViewEvent.call();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Resets paging and stores the tab key but starts no request. A following onViewRefresh loads
     * page 1.
     */
    public void setRefresh(String activityTag) {
        currentPageNum = 1;
        this.activityTag = activityTag;
    }

    /**
     * Fills a new a with the default empty mipmap, the text 暂无数据, a white colour resource and an
     * empty lambda.
     */
    private DialogConfig getEmptyBean() {
        DialogConfig bean = new DialogConfig();
        bean.iconRes = R.mipmap.iv_empty_default;
        bean.message = "暂无数据";
        bean.type = R.color.color_FFFFFF;
        bean.listener = () -> {
        };
        return bean;
    }

    /**
     * Wraps that bean in an AdapterEmptyView built on the application context and posts it through
     * the base adapter-empty event.
     */
    public void showEmptyView() {
        AdapterEmptyView adapterEmptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        adapterEmptyView.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(adapterEmptyView);
    }
}
