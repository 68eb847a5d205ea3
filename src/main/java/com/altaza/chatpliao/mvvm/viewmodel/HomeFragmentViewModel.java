/*
 * Holds home-screen state: an activityTag chosen by setRefresh, a page counter, and an app-config
 * request whose result reaches the view through uc.configEvent. Refresh and load-more branch on
 * the tag values "0", "1" and "2". Every branch only resets or keeps the page counter, and neither
 * method issues a request.
 */
package com.altaza.chatpliao.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import app.dialog.DialogConfig;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.bean.base.httpbean.AppConfigInfoBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.mvvm.model.HomeFragmentRepository;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

public class HomeFragmentViewModel extends BaseRefreshViewModel<HomeFragmentRepository, Object> {
    public UiState uc;
    private int currentPageNum = 1;
    public String codeSn="";
    public String keyword="";
    public String committeeId="";


    /**
     * One of "0", "1" or "2" for the switches below; any other value matches no case and changes
     * nothing there.
     */
    public String activityTag="0";

    public HomeFragmentViewModel(@NonNull Application application, HomeFragmentRepository homeFragmentRepository) {
        super(application, homeFragmentRepository);
        uc = new UiState();
    }
    /**
     * Empty-state config: default icon, the message text, a white color resource stored in type,
     * and a listener with an empty body.
     */
    private DialogConfig getEmptyBean(){
        DialogConfig emptyDataBean = new DialogConfig();
        emptyDataBean.iconRes = R.mipmap.iv_empty_default;
        emptyDataBean.message = "暂无数据";
        emptyDataBean.type = R.color.color_FFFFFF;
        emptyDataBean.listener = () -> {

        };
        return emptyDataBean;
    }
    public static class UiState {
        public SingleLiveEvent<Object> pageEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> configEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> errorEvent = new SingleLiveEvent<>();
    }
    /**
     * Shows loading, then posts for app config with caching off, tagged by this ViewModel so it
     * can be cancelled by tag.
     */
    public void getAppConfigInfo() {
        getShowLoadingViewEvent().call();
        OkGo.<LzyResponse<AppConfigInfoBean>>post(ApiPaths.ApiUrls.APP_CONFIG_INFO).cacheMode(CacheMode.NO_CACHE)
                .tag(this).execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {
            @Override
            public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                super.onError(response);
                getClearStatusEvent().call();
                getShowErrorViewEvent().call();

            }
            @Override
            public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                // Logs the config serialized to JSON with Gson, then publishes it and clears the
                // status, in that order.
                Logger.d(" getAppConfigInfo = "+new Gson().toJson(response.body().data));
                uc.configEvent.setValue(response.body().data);
                getClearStatusEvent().call();
            }
        });
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // The page is reset to 1 before the tag switch, so the result is 1 whatever the tag.
        currentPageNum = 1;
        switch (activityTag) {
            case "0":
                currentPageNum = 1;
                break;
            case "1":
                currentPageNum = 1;
                break;
            case "2":
                currentPageNum = 1;
                break;
        }
    }

    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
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
     * Stores the tag used by the refresh and load-more switches and resets the page; nothing is
     * fetched here.
     */
    public void setRefresh(String type){
        currentPageNum = 1;
        activityTag = type;
    }

    /**
     * Builds the empty view with the application context and the config from getEmptyBean, then
     * posts it to observers.
     */
    public void showEmptyView(){
        AdapterEmptyView error = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        error.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(error);
    }
}
