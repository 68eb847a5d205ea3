/*
 * Loads a paged list from ApiUrls.RANK_INFO and sends the play requests, passing results to the
 * view through the base class events and the SingleLiveEvent fields on uc. onViewRefresh resets
 * currentPageNum and requests both the list and a separate ranking payload. onViewLoadMore
 * requests the list again. getListData reads type and paramList when it builds each request, so
 * changes to them take effect on the next refresh or load-more. Its callback picks first-page or
 * later-page handling from currentPageNum at the moment the reply arrives. The other calls post to
 * their own endpoints and push any non-null data into the matching uc event.
 */
package com.altaza.chatpliao.mvvm.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.httpbean.AppConfigInfoBean;
import com.altaza.chatpliao.bean.home.HomeTopEntranceBean;
import com.altaza.chatpliao.bean.search.SearchChoiceBean;
import com.altaza.chatpliao.bean.yhvideo.RankInfoBean;
import com.altaza.chatpliao.bean.yhvideo.ResultBean;
import com.altaza.chatpliao.bean.yhvideo.YhVideoStateBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.dialog.ChatGuideRealDialog;
import com.altaza.chatpliao.dialog.ChatGuidetureManDialog;
import com.altaza.chatpliao.mvvm.model.YHWmanRepository;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import app.dialog.DialogConfig;

import java.util.ArrayList;
import java.util.List;

public class YHWmanViewModel extends BaseRefreshViewModel<YHWmanRepository, Object> {
    /**
     * A value of 1 makes the next reply count as a first page. It goes up by one after every
     * non-empty reply, and onViewRefresh and setRefresh set it back to 1.
     */
    private int currentPageNum = 1;
    /**
     * A first page with fewer rows than this also sends null to the finish-load-more event. For
     * example, a first page of 12 rows does this because 12 < 20.
     */
    private int pageSize = 20;
    /**
     * Goes up by one each time a first-page list request is sent. Replies to older requests are
     * dropped.
     */
    private int listRequestGen = 0;

    public String codeSn = "";
    public String type = "";
    public String keyword = "";
    public String committeeId = "";
    /**
     * Each entry becomes an extra form field, named by its type and holding its value. A null or
     * empty list adds nothing.
     */
    public List<SearchChoiceBean> paramList = new ArrayList<>();


    @Override
    public void onViewLoadMore() {
        // The base handler runs first. currentPageNum is left as it is, so the reply counts as a
        // later page once a first page has loaded.
        super.onViewLoadMore();
        //获取list列表
        getListData();
        switch (activityTag){
            case "0":
                break;
            case "1":
                break;
            case "2":
                break;
        }
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // currentPageNum must be reset before getListData so that its callback treats the reply as
        // a new first page. The ranking request is sent alongside and lands in uc.rankListInfo.
        currentPageNum = 1;
        //获取list列表
        getListData();

        getYhRankListInfo();

        switch (activityTag){
            case "0":
                break;
            case "1":
                break;
            case "2":
                break;
        }
    }

    public String activityTag = "0";

    //自定义事件的管理类
    public LiveEvents uc = new LiveEvents();
    //声明自定义的事件变量
    public static class LiveEvents {
        /**
         * This event fires only when a first page comes back with no rows, after the base class's
         * two empty-view events.
         */
        public SingleLiveEvent<Object> emptyViewEvent = new SingleLiveEvent<Object>();
        public SingleLiveEvent<HomeTopEntranceBean> homeTopEntrance = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> appConfig = new SingleLiveEvent<>();
        public SingleLiveEvent<YhVideoStateBean> videoState = new SingleLiveEvent<>();

        /**
         * getYhRankInfo sets this with the whole RankInfoBean.
         */
        public SingleLiveEvent<RankInfoBean> rankInfo = new SingleLiveEvent<>();

        /**
         * getYhRankListInfo sets this, and every onViewRefresh calls that method.
         */
        public SingleLiveEvent<RankInfoBean> rankListInfo = new SingleLiveEvent<>();

        public SingleLiveEvent<ResultBean> yhPlayResult = new SingleLiveEvent<>();

        public SingleLiveEvent<ResultBean> outPlayResult = new SingleLiveEvent<>();

        /**
         * addYhPlay sets this only for error code 400029, and only when the server message is not
         * empty.
         */
        public SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    }


    /**
     * This only resets state and sends no request. Data reloads under the new tag on the next
     * onViewRefresh or onViewLoadMore.
     */
    public void setRefresh(String tag) {
        currentPageNum = 1;
        activityTag = tag;
    }

    public YHWmanViewModel(@NonNull Application application, YHWmanRepository repository) {
        super(application, repository);
    }

    /**
     * Builds a form POST with type, a page field and one field per paramList entry. Caching is
     * turned off and the request is tagged with this view model.
     */
    private void getListData() {
        if (currentPageNum == 1) {
            listRequestGen++;
        }
        final int requestGen = listRequestGen;
        Request postRequest = OkGo.post(ApiUrls.RANK_INFO);
        postRequest.params("type",type);
        postRequest.params("page",currentPageNum);
        if (null!=paramList && paramList.size()>0){
            for (SearchChoiceBean bean : paramList) {
                LogUtils.d(" type = " +bean.getType() + "  value = " + bean.getValue());
                postRequest.params(bean.getType(), bean.getValue());
            }
        }
        postRequest.cacheMode(CacheMode.NO_CACHE).tag(this).execute(new JsonCallback<LzyResponse<RankInfoBean>>() {
            @Override
            public void onError(Response<LzyResponse<RankInfoBean>> response) {
                super.onError(response);
                if (requestGen != listRequestGen) {
                    return;
                }
                // A failed first page shows the network-error view for the whole list. A failed
                // later page reports the error only to the load-more event.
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
            public void onSuccess(Response<LzyResponse<RankInfoBean>> response) {
                LogUtils.d("getHostList -->>  ", "onSuccess");
                if (requestGen != listRequestGen) {
                    return;
                }
                getClearStatusEvent().call();
                // If the response, body or data is null, no list event is sent, so the list stays
                // as it was; only the clear-status event has already fired.
                if (response != null && response.body() != null && response.body().data != null) {
                    if (response.body().data.list != null && response.body().data.list.size() > 0) {
                        // Example: a first page of 12 rows posts those rows to the refresh event,
                        // and since 12 < 20 it also posts null to finish-load-more. A first page
                        // of 20 rows posts only the rows. Either way currentPageNum becomes 2.
                        if (currentPageNum == 1) {
                            getFinishRefreshEvent().setValue((ArrayList) response.body().data.list);
                            if (response.body().data.list.size() < pageSize) {
                                getFinishLoadMoreEvent().setValue(null);
                            }
                        } else {
                            // A later page passes its rows through the finish-load-more event.
                            getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.list);
                        }
                        // The counter moves only on a non-empty reply, so an empty later page
                        // leaves it unchanged.
                        currentPageNum++;
                    } else {
                        // An empty first page fires three events: the base adapter empty view, the
                        // base page empty view, and uc.emptyViewEvent.
                        if (currentPageNum == 1) {
                            // 列表无数据
                            getShowAdapterEmptyViewEvent().call();

                            getShowEmptyViewEvent().setValue(null);
                            uc.emptyViewEvent.call();

                        } else {
                            // An empty later page posts null instead of rows to finish-load-more.
                            getFinishLoadMoreEvent().setValue(null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the config that showEmptyView hands to AdapterEmptyView. It holds the default empty
     * icon, a "no data yet" message, and a color resource stored in the type field.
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
     * Posts to ApiUrls.ADD_YH_PLAY with no parameters. Success data goes to uc.yhPlayResult, and a
     * server error code decides what the user sees.
     */
    public void addYhPlay() {
        OkGo.<LzyResponse<ResultBean>>post(ApiUrls.ADD_YH_PLAY).cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<ResultBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<ResultBean>> response) {
                        super.onError(response);

                        // Only errors carried as MyServerException are inspected. Any other
                        // exception gets just the base onError handling.
                        if (null != response && null != response.getException()&& response.getException() instanceof MyServerException){
                            MyServerException fault = (MyServerException) response.getException();
                            if (fault != null) {
                                LogUtils.iTag("okhttp", fault, fault.getCode(), fault.getMsg());
                                // Code 400029 forwards the server message. Code 400011 opens
                                // ChatGuidetureManDialog, and 400005 or 400006 open
                                // ChatGuideRealDialog. Any other code shows nothing.
                                switch (fault.getCode()) {
                                    case 400029:
                                        if (!TextUtils.isEmpty(fault.getMsg())){
                                            uc.errorMessage.setValue(fault.getMsg());
                                        }

                                        break;
                                    case 400011:
                                        // The dialog is built on the current top activity because
                                        // an Android dialog needs an activity window, not the
                                        // application context.
                                        new ChatGuidetureManDialog(ActivityUtils.getTopActivity()).show();
                                        break;
                                    case 400005:
                                    case 400006:
                                        new ChatGuideRealDialog(ActivityUtils.getTopActivity()).show();
                                        break;
                                }
                            }
                        }

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<ResultBean>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            // The data is sent only when the response, body and data are all
                            // non-null. A success reply without data leaves yhPlayResult
                            // untouched.
                            uc.yhPlayResult.setValue(response.body().data);
                        }
                    }
                });
    }

    // 获取排行
    public void getYhRankInfo() {
        OkGo.<LzyResponse<RankInfoBean>>post(ApiUrls.RANK_INFO).cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<RankInfoBean>>() {
                    // A failure goes only to the base callback, and uc.rankInfo is not changed.
                    @Override
                    public void onError(Response<LzyResponse<RankInfoBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The clear-status event fires here whether the call succeeded or failed.
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RankInfoBean>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            // Unlike getListData, this request has no form fields, and it passes
                            // the whole bean on rather than only its list.
                            uc.rankInfo.setValue(response.body().data);
                        }
                    }
                });
    }

    // 获取排行
    public void getYhRankListInfo() {
        OkGo.<LzyResponse<RankInfoBean>>post(ApiUrls.RANK_INFO).cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<RankInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RankInfoBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RankInfoBean>> response) {
                        // Same request and handling as getYhRankInfo; only the target event
                        // differs.
                        if (response != null && response.body() != null && response.body().data != null) {
                            uc.rankListInfo.setValue(response.body().data);
                        }
                    }
                });
    }


    /**
     * Posts to ApiUrls.OUT_YH_PLAY with no parameters, and success data goes to uc.outPlayResult.
     * It has no onFinish override, so it never fires the clear-status event.
     */
    public void outYhPlay() {
        OkGo.<LzyResponse<ResultBean>>post(ApiUrls.OUT_YH_PLAY).cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<ResultBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<ResultBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<ResultBean>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            uc.outPlayResult.setValue(response.body().data);
                        }
                    }
                });
    }

    public void showEmptyView() {
        // Builds the empty view on the application context and fills it from getEmptyBean. It then
        // posts the view to the base adapter-empty event, while getListData's empty branch fires
        // that event with no view.
        AdapterEmptyView  adapterEmptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        adapterEmptyView.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(adapterEmptyView);
    }
}
