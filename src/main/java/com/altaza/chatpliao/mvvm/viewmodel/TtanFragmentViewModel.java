/*
 * Loads the card deck and refresh list from the card-list endpoint and drives the views through
 * one-shot events. It also fetches the user profile before connecting to the RongIM service, and
 * starts chats, greeting gifts and video calls, mapping server error codes to dialogs. getTtanInfo
 * and getListData share the page counter currentPageNum, so a call to one moves the page the other
 * will ask for next. Every request is tagged with this view model, so OkGo can cancel them
 * together by tag. Dialogs and new screens open on whatever activity ActivityUtils reports as
 * topmost when the response arrives.
 */
package com.altaza.chatpliao.mvvm.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.ChatAccostBean;
import com.altaza.chatpliao.bean.base.httpbean.AppConfigInfoBean;
import com.altaza.chatpliao.bean.home.HomeTopEntranceBean;
import com.altaza.chatpliao.bean.home.StartChatBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.bean.main.CardBean;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.message.CallBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.dialog.AccostDialog;
import com.altaza.chatpliao.dialog.AccostNoteDialog;
import com.altaza.chatpliao.dialog.ChatGuideAccostDialog;
import com.altaza.chatpliao.dialog.ChatGuideRealDialog;
import com.altaza.chatpliao.dialog.ChatGuidetureManDialog;
import com.altaza.chatpliao.dialog.ConfirmDialog;
import com.altaza.chatpliao.dialog.TwoButtonDialog;
import com.altaza.chatpliao.listener.CallStateCallback;
import com.altaza.chatpliao.event.MessageRefreshEvent;
import com.altaza.chatpliao.eventbean.ChatAutoBean;
import com.altaza.chatpliao.mvvm.model.TtanRepository;
import com.altaza.chatpliao.ui.login.BindPhoneActivity;
import com.altaza.chatpliao.ui.me.activity.PayMoneyActivity;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;
import com.altaza.chatpliao.utils.LoadingDialogUtil;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.utils.UmEvent;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import app.dialog.DialogConfig;

import io.rong.imlib.RongIMClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TtanFragmentViewModel extends BaseRefreshViewModel<TtanRepository, Object> {

    /**
     * Next page to request, 1-based. It moves up by one after each non-empty page and goes back to
     * 1 on refresh, on setRefresh, or when getTtanInfo wraps around.
     */
    private int currentPageNum = 1;
    /**
     * Never sent to the server. getListData only compares a first page against it: fewer than 20
     * items means no further pages exist.
     */
    private int pageSize = 20;
    public String type = "";
    public String activityTag = "0";

    public TtanFragmentViewModel(@NonNull Application application, TtanRepository model) {
        super(application, model);
    }



    /**
     * Builds a new empty-state bean on each call for showEmptyView to hand to AdapterEmptyView.
     */
    private DialogConfig getEmptyBean() {
        DialogConfig emptyBean = new DialogConfig();
        emptyBean.iconRes = R.mipmap.iv_empty_default;
        emptyBean.message = "暂无匹配";
        emptyBean.type = R.color.color_FFFFFF;
        emptyBean.listener = () -> {

        };
        return emptyBean;
    }

    /**
     * Public so the fragment can observe these events directly.
     */
    public ViewEvents uc = new ViewEvents();

    /**
     * One-shot events for the card screen. SingleLiveEvent delivers each value once, so a rotation
     * or re-subscribe does not replay an old empty state or card list.
     */
    public static class ViewEvents {
        public SingleLiveEvent<Object> emptyListEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<HomeTopEntranceBean> topEntranceEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<CardBean> cardListEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> giftImageEvent = new SingleLiveEvent<>();

    }

    /**
     * Paged loading for the refresh/load-more list, driven by onViewRefresh. The same counter
     * decides whether a result replaces the list (page 1) or is appended.
     */
    private void getListData() {

        final PostRequest<LzyResponse<CardBean>> result = OkGo.<LzyResponse<CardBean>>post(ApiUrls.CARD_LIST)
            .params("page", currentPageNum)
            .tag(this);
        result.execute(new JsonCallback<LzyResponse<CardBean>>() {

            @Override
            public void onError(Response<LzyResponse<CardBean>> response) {
                super.onError(response);
                // On page 1 there is nothing to keep, so a network-error view replaces the list.
                // On later pages only the load-more footer shows the error.
                if (currentPageNum == 1) {
                    getShowAdapterNetErrViewEvent().setValue(null);
                } else {
                    getErrorLoadMoreEvent().setValue(null);
                }
                // The status is cleared here and again in onFinish, so a failed request does not
                // leave a refresh spinner running.
                getClearStatusEvent().call();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getClearStatusEvent().call();
            }

            @Override
            public void onSuccess(Response<LzyResponse<CardBean>> response) {
                if (response == null || response.body() == null || response.body().data == null
                    || response.body().data.list == null) {
                    return;
                }
                // Example: page 1 returns 12 cards. The list is replaced with 12 items, the
                // load-more is finished with null because 12 < 20, and currentPageNum becomes 2.
                if (response.body().data.list.size() > 0) {
                    if (currentPageNum == 1) {
                        getFinishRefreshEvent().setValue((ArrayList) response.body().data.list);
                        if (response.body().data.list.size() < pageSize) {
                            // A null value tells the list there is nothing to append, which ends
                            // paging after a short first page.
                            getFinishLoadMoreEvent().setValue(null);
                        }
                    } else {
                        getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.list);
                    }
                    // Advances only when data arrived, so a failed or empty page is asked for
                    // again next time.
                    currentPageNum += 1;
                } else {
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
     * Fetches the next page of cards for the card deck and publishes the whole CardBean through
     * uc.cardListEvent. Each call, including the one it makes to itself, shows the loading view
     * first.
     */
    public void getTtanInfo() {
        getShowLoadingViewEvent().call();
        final PostRequest<LzyResponse<CardBean>> result = OkGo.<LzyResponse<CardBean>>post(ApiUrls.CARD_LIST)
            .params("page", currentPageNum)
            .tag(this);
        result.execute(new JsonCallback<LzyResponse<CardBean>>() {

            @Override
            public void onError(Response<LzyResponse<CardBean>> response) {
                super.onError(response);
               // A failed load swaps in the error view. The page counter is left as it was, so a
               // retry asks for the same page.
               getShowErrorViewEvent().setValue(-1);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<LzyResponse<CardBean>> response) {
                if (response == null || response.body() == null || response.body().data == null ||
                    response.body().data.list == null) {
                    return;
                }
                getClearStatusEvent().call();
                // The page-1 check comes first, so an empty first page stops at emptyListEvent and
                // never reaches the wrap-around below.
                if (1 == currentPageNum && response.body().data.list.size() == 0) {//优先判断0
                    uc.emptyListEvent.setValue(null);
                    return;
                } else if (response.body().data.list.size() > 0) {

                    uc.cardListEvent.setValue(response.body().data);
                    // The deck asks for the following page on the next call.
                    currentPageNum += 1;
                } else {
                    // An empty later page means the deck ran out. For example, if page 4 comes
                    // back empty, the counter resets to 1 and page 1 is requested again at once,
                    // so the deck starts over.
                    currentPageNum = 1;
                    getTtanInfo();
                }
            }
        });
    }

    /**
     * Connects to the RongIM service with the token kept in Shareds. With an empty token it only
     * logs and does not connect.
     */
    private void loginIM() {
        //监听融云连接状态
        RongIMClient.setConnectionStatusListener(MessageEvent.getInstance());
        if (TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
            LogUtils.i(" 融云连接 loginIM -->> im_Token = null");
        }
        if (!TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
            RongIMClient.connect(Shareds.getInstance().getIm_Token(), new RongIMClient.ConnectCallback() {
                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                    LogUtils.d(" 融云连接  onSuccess");
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode e) {
                    LogUtils.d(" 融云连接  onError = " + e.toString());
                    if (e != null) {
                        // the result of the token check is not acted upon
                        e.toString().equals("RC_CONN_TOKEN_INCORRECT");
                    }
                }

                @Override
                public void onSuccess(String userid) {
                    LogUtils.d(" 融云连接  onSuccess");
                    // Once connected, other screens are told over EventBus to reload their
                    // messages.
                    EventBus.getDefault().post(new MessageRefreshEvent());
                }
            });
        }
    }

    /**
     * Fetches the current user's profile while bypassing the OkGo cache, so a stale profile is
     * never served, and stores it in Shareds. The IM login follows in both outcomes, so a failed
     * profile request does not block the message connection.
     */
    public void getUserInfo() {
        final PostRequest<LzyResponse<LoginBean.UserInfoBean>> result = OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.USER_INFO)
            .cacheMode(CacheMode.NO_CACHE)
            .tag(this);
        result.execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {

            @Override
            public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                super.onError(response);
                loginIM();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {

                Shareds.getInstance().setMyInfo(response.body().data);
                loginIM();
            }
        });
    }


    /**
     * Sends a like or unlike for the given user, with the tag_type chosen by the caller. None of
     * the callbacks add handling beyond the JsonCallback base, so the caller gets no result back.
     */
    public void likeOrUnlike(int tagType, String userId) {
        final PostRequest<LzyResponse<Object>> result = OkGo.<LzyResponse<Object>>post(ApiUrls.LIKE_OR_UNLIKE)
            .params("tag_type", tagType)
            .params("to_user_id", userId)
            .tag(this);
        result.execute(new JsonCallback<LzyResponse<Object>>() {

            @Override
            public void onError(Response<LzyResponse<Object>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {

            }
        });
    }


    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // The counter resets before the request so the refresh always asks for page 1 and replaces
        // the list.
        currentPageNum = 1;
        getListData();
    }

    /**
     * Only resets the page and stores the tag. Nothing is fetched until a loader is called, and
     * that loader then starts from page 1.
     */
    public void setRefresh(String tag) {
        currentPageNum = 1;
        activityTag = tag;
    }

    /**
     * Asks the server to send a greeting gift to the given user. On success the gift image URL
     * goes to uc.giftImageEvent so the view can show it. Two server error codes open dialogs
     * instead.
     */
    public void showAccostGift(int chatUserId) {
        final PostRequest<LzyResponse<ChatAccostBean>> result = OkGo.<LzyResponse<ChatAccostBean>>post(ApiUrls.ACCOST_GIFT)
            .params("chat_user_id", chatUserId)
            .tag(this);
        result.execute(new JsonCallback<LzyResponse<ChatAccostBean>>(false) {

            @Override
            public void onError(Response<LzyResponse<ChatAccostBean>> response) {
                super.onError(response);
                LogUtils.d(" onError =  " + response.getException().getMessage());
                if (response == null || response.getException() == null) {
                    return;
                }
                if (response.getException() instanceof MyServerException) {
                    MyServerException serverException = (MyServerException) response.getException();

                    // Code 100009 opens AccostNoteDialog as a centred XPopup that closes on an
                    // outside touch and cannot be dragged or clicked through.
                    if (serverException.getCode() == 100009) {
                        new XPopup.Builder(ActivityUtils.getTopActivity())
                            .isClickThrough(false)
                            .enableDrag(false)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .dismissOnTouchOutside(Boolean.TRUE)
                            .asCustom(new AccostNoteDialog(ActivityUtils.getTopActivity()))
                            .show();
                    } else if (serverException.getCode() == 400015) {
                        // For code 400015 the exception carries a ChatAccostBean payload.
                        // AccostDialog gets that payload together with the target user and the
                        // constant 2.
                        ChatAccostBean bean = (ChatAccostBean) serverException.getData();
                        new AccostDialog(ActivityUtils.getTopActivity(),bean, chatUserId, 2).show();
                    }
                }
            }

            @Override
            public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                LogUtils.d(" onSuccess ");

                if (response == null || response.body().data == null) {
                    return;
                }
                String img = response.body().data.getGift_show_image();
                // An empty image URL publishes nothing, so observers only see real images.
                if (!TextUtils.isEmpty(img)) {
                    uc.giftImageEvent.setValue(img);
                }
            }
        });
    }

    /**
     * Shows the list's empty view. The view is built with the application context because it is
     * posted through an event rather than tied to one activity.
     */
    public void showEmptyView() {
        AdapterEmptyView adapterEmptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        adapterEmptyView.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(adapterEmptyView);
    }

    /**
     * Opens a chat with imAccount after the server agrees. When canChat is true, any automatic
     * reply messages the server returns go along to ChatActivity.
     */
    public void startChat(String imAccount, boolean canChat) {//开始聊天

        final PostRequest<LzyResponse<StartChatBean>> result = OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.START_CHAT)
            .params("chat_user_id", imAccount)
            .tag(this);
        result.execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {

            @Override
            public void onError(Response<LzyResponse<StartChatBean>> response) {
                // Failures that are not MyServerException errors can still carry a response body.
                // Its res_info text, if any, is shown as a toast and nothing more is done.
                if (response.getException() == null || !(response.getException() instanceof MyServerException)) {
                    if (response.body() != null && response.body() instanceof LzyResponse) {
                        if (!TextUtils.isEmpty(response.body().res_info)) {
                            ToastUtil.showToast(response.body().res_info);
                        }
                    }
                    return;
                }
                MyServerException serverException = (MyServerException) response.getException();
                if (serverException == null) {
                    return;
                }
                // Each server code picks its own guidance dialog: 400005, 400011 and 3000003 each
                // open a fixed dialog. 300001 opens a confirm dialog that leads to
                // PayMoneyActivity. Any other code shows the server message as a toast.
                switch (serverException.getCode()) {

                    case 400005:
                        new ChatGuideRealDialog(ActivityUtils.getTopActivity()).show();
                        break;
                    case 400011:
                        new ChatGuidetureManDialog(ActivityUtils.getTopActivity()).show();
                        break;

                    case 3000003:

                        new ChatGuideAccostDialog(ActivityUtils.getTopActivity()).show();
                        break;

                    case 300001:
                        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                        confirmDialog.setShowHint(((MyServerException) response.getException()).getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(ActivityUtils.getTopActivity(), PayMoneyActivity.class);
                                ActivityUtils.getTopActivity().startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                        break;

                    default:
                        ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                        break;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<LzyResponse<StartChatBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                // Without an im_account there is no conversation to open, so no screen starts.
                if (response.body() == null || response.body().data == null) return;
                if (TextUtils.isEmpty(response.body().data.getIm_account())) return;

                Intent intent = new Intent(ActivityUtils.getTopActivity(), ChatActivity.class);
                // ChatActivity reads the conversation target from the im_account extra.
                intent.putExtra("im_account", response.body().data.getIm_account());

                //判断是否传送过来自动回复的消息进入消息列表
                if (canChat && response.body().data.getAutoMsgs() != null) {
                    List<ChatAutoBean> autoMsgs = response.body().data.getAutoMsgs();
                    // The list is attached only when it is non-empty, under the Serializable key
                    // auto_bean. For example, canChat true with two auto messages adds the bundle,
                    // while canChat false never adds it, even if the server sent messages.
                    if (autoMsgs != null && autoMsgs.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("auto_bean", (Serializable) autoMsgs);
                        intent.putExtras(bundle);
                    }
                }
                ActivityUtils.getTopActivity().startActivity(intent);
            }
        });
    }

    /**
     * Entry point for a video call from a profile. It records an analytics event, then asks
     * AgoraProxy whether a call is already running. Only when the state is false does it ask for
     * camera and microphone permission. If permission is granted, it places a paid call, with
     * useFree set to false.
     */
    public void startCallVideo(final String hostUserId){
        UmEvent.onEventObject(UmEvent.USER_HPAGE_VIDEO_CALL, UmEvent.USER_INFO_ACTIVITY_NAME, UmEvent.USER_HPAGE_VIDEO_CALL_NAME);
        AgoraProxy.getInstance().checkCallState(new CallStateCallback() {
            @Override
            public void onState(boolean state) {
                if (!state) {
                    PermissionUtils.checkVideoPermission((FragmentActivity) ActivityUtils.getTopActivity(), granted -> {
                        if (granted) {
                            startCallVideo(hostUserId,false);
                        } else {
                            ToastUtil.showToast(CallConstants.PERMISSION_DENIED_TIP);
                        }
                    });
                }
            }
        });
    }

    /**
     * Requests a video call to hostUserId and, if it succeeds, hands it to AgoraProxy. A loading
     * dialog covers the request and is closed in onError and onSuccess, not in onFinish.
     */
    public void startCallVideo(String hostUserId,boolean useFree) {

        LoadingDialogUtil.getInstance().showLoadingDialog(ActivityUtils.getTopActivity(), "加载中");
        final PostRequest<LzyResponse<CallBean>> result = OkGo.<LzyResponse<CallBean>>post(ApiUrls.VIDEO_CALL)
            .params("host_user_id", hostUserId)
            .params("use_free", useFree ? 1:0)
            .tag(this);
        result.execute(new JsonCallback<LzyResponse<CallBean>>() {

            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // Known server codes become dialogs on the top activity. 100010 offers phone
                // binding through BindPhoneActivity. 100007, 100008 and 100009 offer recharge
                // through PayMoneyActivity. 100013 and 100014 show a two-button notice with the
                // server message, and 100013 relabels its cancel button. Any other server code,
                // and any other exception, goes to the base onError.
                if(response.getException() instanceof MyServerException){
                    MyServerException myServerException = (MyServerException) response.getException();
                    if (myServerException.getCode() == 100010) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity()
                                , "温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去绑定");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(ActivityUtils.getTopActivity(), BindPhoneActivity.class);
                                ActivityUtils.getTopActivity().startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    } else if (myServerException.getCode() == 100007) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity()
                                , "温馨提示");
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
                    } else if (myServerException.getCode() == 100008){
                        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity()
                                , "温馨提示");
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
                    } else if (myServerException.getCode() == 100013){
                        TwoButtonDialog dialog = new TwoButtonDialog(ActivityUtils.getTopActivity(),"温馨提示");
                        dialog.setShowHint(myServerException.getMsg());
                        dialog.setCancalText("确定");
                        dialog.show();
                    } else if (myServerException.getCode() == 100009){
                        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity()
                                , "温馨提示");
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
                    } else if (myServerException.getCode() == 100014){
                        TwoButtonDialog dialog = new TwoButtonDialog(ActivityUtils.getTopActivity(),"温馨提示");
                        dialog.setShowHint(myServerException.getMsg());
                        dialog.show();
                    } else{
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

            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                if (response == null || response.body() == null || response.body().data == null) return;
                // The face-support flag is set before sendVideoCall, so the call setup sees the
                // value from this response. Only a support_face of exactly 1 counts as true.
                AgoraProxy.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);//是否支持人脸
                // Passes the callee's user info, the video call type and the server's jHConfig to
                // AgoraProxy to start the call.
                AgoraProxy.getInstance().sendVideoCall(response.body().data.getUser_info(),
                        CallConstants.CALL_TYPE_VIDEO, response.body().data.jHConfig);
            }
        });

    }
}
