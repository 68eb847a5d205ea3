/*
 * Drives a paged list screen and an app-config load, and reports results to the view only through
 * events. onViewRefresh and onViewLoadMore both call getListData, which posts the current page
 * number. Each response goes to the refresh, load-more, error or empty events depending on whether
 * it is the first page. The counter advances only after a non-empty page, and getAppConfigInfo
 * sends its result out on uc.configEvent.
 */
package com.altaza.chatpliao.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import app.dialog.DialogConfig;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.bean.base.httpbean.AppConfigInfoBean;
import com.altaza.chatpliao.bean.home.HomeListBean;
import com.altaza.chatpliao.bean.home.HomeTopEntranceBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.mvvm.model.DliStarRepository;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import java.util.ArrayList;

public class DliStarFragmentViewModel extends BaseRefreshViewModel<DliStarRepository, Object> {
    public UiState uc;
    /**
     * Next page to request, starting at 1. Refresh and setRefresh reset it to 1, and it grows by
     * one after each non-empty success. Empty pages and errors leave it unchanged, so a failed
     * load-more retries the same page.
     */
    private int currentPageNum = 1;
    private int pageSize = 20;
    public String type = "";

    public String activityTag="0";

    public DliStarFragmentViewModel(@NonNull Application application, DliStarRepository dliStarRepository) {
        super(application, dliStarRepository);
        uc = new UiState();
    }
    /**
     * Builds the empty-state config: default empty icon, the message text, a white color resource
     * stored in the type field, and a listener with an empty body.
     */
    private DialogConfig getEmptyBean(){
        DialogConfig emptyDataBean = new DialogConfig();
        emptyDataBean.iconRes = R.mipmap.iv_empty_default;
        emptyDataBean.message = "暂无关注";
        emptyDataBean.type = R.color.color_FFFFFF;
        emptyDataBean.listener = () -> {

        };
        return emptyDataBean;
    }
    public static class UiState {
        public SingleLiveEvent<Object> pageEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<HomeTopEntranceBean> topEntranceEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> configEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> errorEvent = new SingleLiveEvent<>();
    }
    /**
     * Shows the loading state, then posts for app config with caching off; tagging the request
     * with this ViewModel lets it be cancelled by tag.
     */
    public void getAppConfigInfo() {
        getShowLoadingViewEvent().call();
        OkGo.<LzyResponse<AppConfigInfoBean>>post(ApiPaths.ApiUrls.APP_CONFIG_INFO).cacheMode(CacheMode.NO_CACHE)
                .tag(this).execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {
            @Override
            public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                super.onError(response);
                getClearStatusEvent().call();
                getShowErrorViewEvent().setValue(0);

            }
            @Override
            public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                // On success the config goes to observers first; then the status is cleared.
                uc.configEvent.setValue(response.body().data);
                getClearStatusEvent().call();
            }
        });
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // Must be reset before the fetch so onSuccess treats the reply as the first page and
        // issues a refresh rather than an append.
        currentPageNum = 1;
        getListData();
    }

    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
        getListData();
    }
    /**
     * Only resets state; no request is made until onViewRefresh or onViewLoadMore runs.
     */
    public void setRefresh(String activityTag){
        currentPageNum = 1;
        this.activityTag = activityTag;
    }

    private void getListData() {
        OkGo.<LzyResponse<HomeListBean>>post(ApiPaths.ApiUrls.HOME_LIST)
                .params("page",currentPageNum)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);
                        // The pending page decides the error UI: a failed first page shows the
                        // network-error view, and a failed later page reports a load-more error.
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
                        if (null == response) return;
                        if (null == response.body()) return;
                        if (null == response.body().data) return;
                            // Example: a first page of 12 items is posted as a refresh and, since
                            // 12 < 20, a null load-more finish also marks the end; the page
                            // becomes 2. A later page of 20 is appended through load-more and the
                            // page becomes 3. An empty later page posts a null load-more finish
                            // and the page stays put.
                            if (null != response.body() && null != response.body().data && response.body().data.getList().size() > 0) {
                                if (currentPageNum == 1) {
                                    getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                                    if (response.body().data.getList().size() < pageSize) {
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
                                    getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.getList());
                                }
                                currentPageNum++;
                            } else if (response.body().data.getList().size() == 0) {
                                if (currentPageNum == 1) {
                                    showEmptyView();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }

                    }
                });

    }
    /**
     * Builds the empty view on the application context from MyApplication, so it holds no
     * Activity, and hands it to observers.
     */
    public void showEmptyView(){
        AdapterEmptyView error = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        error.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(error);
    }
}
