/*
 * Loads a dynamic-notification list and reports it to the view through refresh, load-more, error
 * and empty events. The request asks for page currentPageNum and sets no cache mode; a value of 1
 * means replace the list or show the empty view, and anything higher means append or end loading.
 */
package com.altaza.chatpliao.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import app.dialog.DialogConfig;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.bean.base.httpbean.AppConfigInfoBean;
import com.altaza.chatpliao.bean.dynamic.DynamicNotifyBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.mvvm.model.DyNotiRepository;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import java.util.ArrayList;

public class DyNotiViewModel  extends BaseRefreshViewModel<DyNotiRepository, Object> {
    public UiState uc;
    /**
     * Starts at 1, returns to 1 on refresh or setRefresh, and grows by one after each non-empty
     * response.
     */
    private int currentPageNum = 1;
    /**
     * A first response with fewer items than this also posts a null load-more finish, marking the
     * list complete.
     */
    private int pageSize = 20;
    public String keyword = "";
    public DyNotiViewModel(@NonNull Application application, DyNotiRepository repositor) {
        super(application, repositor);
        uc = new UiState();
    }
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
     * Resets the page counter only; the list is fetched when onViewRefresh or onViewLoadMore next
     * runs.
     */
    public void setRefresh(String type){
        currentPageNum = 1;
    }
    private void getListData() {
        // Tagged with this ViewModel so the pending request can be cancelled by tag.
        OkGo.<LzyResponse<DynamicNotifyBean>>post(ApiPaths.ApiUrls.DYNAMIC_NOTIFY)
                .params("page", currentPageNum)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicNotifyBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<DynamicNotifyBean>> response) {
                        super.onError(response);
                        // A failure on the first page shows the network-error view; a failure on a
                        // later page reports a load-more error instead.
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
                    public void onSuccess(Response<LzyResponse<DynamicNotifyBean>> response) {
                        if (null == response) return;
                        if (null == response.body()) return;
                        if (null == response.body().data) return;
                        // Example: 20 items on page 1 become the refreshed list with no end
                        // marker, and the page moves to 2. An empty reply at page 2 then posts a
                        // null load-more finish, and the page stays 2.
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
     * Builds the empty view on the application context with the default icon and message, and
     * sends it to observers.
     */
    public void showEmptyView(){
        AdapterEmptyView error = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        error.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(error);
    }
}
