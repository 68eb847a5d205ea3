/*
 * Drives three paged lists on one screen, chosen by activityTag: "0" reads ME_LIST, "1" FANS_LIST
 * and "2" VISIT_LIST, each request sending only a page parameter. Refresh and load-more dispatch
 * to the fetch for the current tag. All three fetches share one page counter and identical
 * callback logic, which turns results into the base class's refresh, load-more, empty and error
 * events. setRefresh switches the tag and resets the counter, and a following onViewRefresh loads
 * page 1 of the new list.
 */
package com.altaza.chatpliao.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.httpbean.AppConfigInfoBean;
import com.altaza.chatpliao.bean.home.HomeListBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.mvvm.model.MefragmentRepository;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import app.dialog.DialogConfig;

import java.util.ArrayList;

public class MefragmentViewModel extends BaseRefreshViewModel<MefragmentRepository, Object> {
    /**
     * Page counter shared by all three tabs. Only setRefresh and onViewRefresh reset it, so
     * changing activityTag directly keeps the old tab's page. Example: after two non-empty pages
     * of fans the counter is 3, and a direct switch to "2" would ask for visitors page 3.
     */
    private int currentPageNum = 1;
    /**
     * A first page shorter than this marks the list as complete. It is never sent as a request
     * parameter.
     */
    private int pageSize = 20;
    public MeEvents uc = new MeEvents();
    /**
     * Selects the endpoint. Any value other than "0", "1" or "2" makes refresh and load-more send
     * no request at all.
     */
    public String activityTag = "0";

    public static class MeEvents {
        public SingleLiveEvent<Object> placeholderEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<AppConfigInfoBean> configEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> signalEvent = new SingleLiveEvent<>();
    }

    public MefragmentViewModel(@NonNull Application application, MefragmentRepository model) {
        super(application, model);
    }

    /**
     * Resets paging and stores the tab but starts no request, so the view must call onViewRefresh
     * afterwards to load the new tab.
     */
    public void setRefresh(String activityTag) {
        OkGo.getInstance().cancelTag(this);
        currentPageNum = 1;
        this.activityTag = activityTag;
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // Reset before dispatch so the chosen fetch treats its result as page 1 and replaces the
        // list.
        OkGo.getInstance().cancelTag(this);
        currentPageNum = 1;
        String current = activityTag;
        switch (current) {
            case "0":
                getListData();
                break;
            case "1":
                getFansList();
                break;
            case "2":
                getVistList();
                break;
        }
    }

    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
        String current = activityTag;
        // Load-more keeps the counter and asks the current tab for the page after its last
        // non-empty one.
        switch (current) {
            case "0":
                getListData();
                break;
            case "1":
                getFansList();
                break;
            case "2":
                getVistList();
                break;
        }
    }

    /**
     * Posts page currentPageNum to ME_LIST with no cache mode set. The callbacks match those of
     * the fans and visitors fetches.
     */
    private void getListData() {
        OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.ME_LIST)
                .params("page", currentPageNum)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);
                        // An error on the first page shows the network-error view. On later pages
                        // only the load-more fails and the loaded rows stay.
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
                        // Clears the status when the request ends, after either result.
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        // No raw-body event is posted here; the result only drives the paging
                        // events.
                        if (response != null && response.body() != null && response.body().data != null) {
                            if (response.body().data.getList().size() > 0) {
                                // Example: 12 rows on page 1 replace the list and also send a null
                                // load-more finish, so no further page is requested. 20 rows leave
                                // load-more open.
                                if (currentPageNum == 1) {
                                    getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                                    if (response.body().data.getList().size() < pageSize) {
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
                                    getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.getList());
                                }
                                // Advanced only after a non-empty page.
                                currentPageNum++;
                            } else {
                                // An empty first page posts the default empty view, and an empty
                                // later page ends load-more with null.
                                if (currentPageNum == 1) {
                                    showEmptyView();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as getListData against FANS_LIST, so any change to the paging rules has to be made
     * in all three fetches.
     */
    private void getFansList() {
        OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.FANS_LIST)
                .params("page", currentPageNum)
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
                        if (response != null && response.body() != null && response.body().data != null) {
                            if (response.body().data.getList().size() > 0) {
                                // The page number decides between replacing and appending, so a
                                // stale counter from another tab would append here instead of
                                // refreshing.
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
                                    showEmptyView();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Same flow against VISIT_LIST, driven by the shared counter.
     */
    private void getVistList() {
        OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.VISIT_LIST)
                .params("page", currentPageNum)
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
                        if (response != null && response.body() != null && response.body().data != null) {
                            if (response.body().data.getList().size() > 0) {
                                if (currentPageNum == 1) {
                                    getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                                    // Example: 20 visitors on page 1 fill the list but leave
                                    // load-more open, and the counter moves to 2. An empty page 2
                                    // then ends load-more through the null finish below.
                                    if (response.body().data.getList().size() < pageSize) {
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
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
                });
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
     * the adapter-empty event. This is the only empty signal this screen sends.
     */
    public void showEmptyView() {
        AdapterEmptyView adapterEmptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        adapterEmptyView.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(adapterEmptyView);
    }
}
