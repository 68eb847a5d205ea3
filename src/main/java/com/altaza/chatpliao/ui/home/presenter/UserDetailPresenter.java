/*
 * Posts each profile-page request to one ApiUrls endpoint, with the profile user id as a form
 * parameter. Every callback that touches the activity or view first checks isClosed, so results
 * arriving after the activity finishes are dropped. Profile, extra and follow results, and their
 * errors, go to the matching UserDetailView method. startChat and the two call methods report
 * nothing to the view. The call methods show a loading dialog that both of their callbacks close,
 * and on success they pass the returned user info to AgoraProxy, which places the call.
 */
package com.altaza.chatpliao.ui.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.agora.Common;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.home.StartChatBean;
import com.altaza.chatpliao.bean.home.UserDetailExtraBean;
import com.altaza.chatpliao.bean.home.UserDetailsBean;
import com.altaza.chatpliao.bean.message.CallBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;
import com.altaza.chatpliao.utils.LoadingDialogUtil;

/**
 * Requests of the profile page (UserDetailNewActivity): the user's data, the extra data, follow /
 * unfollow, opening a chat and starting a video or voice call. Results go to the UserDetailView;
 * requests are tagged with the activity, so BaseActivity cancels them when it is destroyed.
 */
public class UserDetailPresenter {

    /**
     * The activity serves as the request tag, the context for Intents and dialogs, and the object
     * that isClosed checks.
     */
    private Activity mActivity;
    private UserDetailView mView;

    public UserDetailPresenter(Activity activity, UserDetailView view) {
        this.mActivity = activity;
        this.mView = view;
    }

    /**
     * True when there is no activity, or when it is finishing or destroyed. Callbacks use it
     * before touching the view or starting screens.
     */
    private boolean isClosed() {
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }

    /**
     * A server-side failure arrives as MyServerException and yields the server's message. A null
     * response or any other exception yields the fixed network-error text.
     */
    private static String errorMsg(Response<?> response) {
        if (response != null && response.getException() instanceof MyServerException) {
            return ((MyServerException) response.getException()).getMsg();
        }
        return "网络异常，请检查网络。";
    }

    /**
     * 获取用户资料
     */
    public void getUserDetail(String userId) {
        OkGo.<LzyResponse<UserDetailsBean>>post(ApiUrls.USER_DETAIL)
                .params("profile_user_id", userId)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(mActivity)
                .execute(new JsonCallback<LzyResponse<UserDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailsBean>> response) {
                        // Only the body is checked here, so data may reach the view as null.
                        if (isClosed() || response.body() == null) return;
                        mView.getUserDetailData(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserDetailsBean>> response) {
                        // super.onError runs before the closed check, so JsonCallback's own error
                        // handling happens even after the activity is gone.
                        super.onError(response);
                        if (isClosed()) return;
                        mView.showUserDetailError(errorMsg(response));
                    }
                });
    }

    /**
     * 获取礼物墙、喜欢的标签、认证信息、签名等
     */
    public void getUserDetailExtra(String userId) {
        OkGo.<LzyResponse<UserDetailExtraBean>>post(ApiUrls.USER_DETAIL_EXTRA)
                .params("profile_user_id", userId)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(mActivity)
                .execute(new JsonCallback<LzyResponse<UserDetailExtraBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailExtraBean>> response) {
                        if (isClosed() || response.body() == null) return;
                        // As with the profile request, data is passed on without a null check.
                        mView.getExtraData(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserDetailExtraBean>> response) {
                        super.onError(response);
                        if (isClosed()) return;
                        mView.showExtraError(errorMsg(response));
                    }
                });
    }

    /**
     * 关注 / 取消关注
     *
     * @param op 1 关注 0 取消关注
     */
    public void userAttention(String userId, int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW)
                .params("profile_user_id", userId)
                .params("op", op)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(mActivity)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The response body is not read. The view gets back the op that was sent,
                        // so op 1 leads to attentionSuccess(1).
                        if (isClosed()) return;
                        mView.attentionSuccess(op);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        if (isClosed()) return;
                        mView.attentionError(errorMsg(response));
                    }
                });
    }

    /**
     * 开始聊天: the server opens the conversation, then the chat screen opens on its im_account.
     */
    public void startChat(String userId) {
        OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.START_CHAT)
                .params("chat_user_id", userId)
                .tag(mActivity)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        // If data or im_account is missing, nothing opens and the view is not
                        // told.
                        if (isClosed() || response.body() == null || response.body().data == null) return;
                        if (TextUtils.isEmpty(response.body().data.getIm_account())) return;
                        Intent intent = new Intent(mActivity, ChatActivity.class);
                        intent.putExtra("im_account", response.body().data.getIm_account());
                        mActivity.startActivity(intent);
                    }
                });
    }

    /**
     * 发起视频通话
     *
     * @param useFree 是否使用免费通话券
     */
    public void startCallVideo(String userId, boolean useFree) {
        // The dialog opens before the request is sent. Both callbacks close it as their first
        // step.
        LoadingDialogUtil.getInstance().showLoadingDialog(mActivity, "加载中");
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.VIDEO_CALL)
                .params("host_user_id", userId)
                .params("use_free", useFree ? 1 : 0)
                .tag(mActivity)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // The dialog is closed before the closed check, so it is dismissed even
                        // when the result itself is dropped.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // The call is placed only when data and its user_info are both present;
                        // otherwise the response is silently dropped.
                        if (isClosed() || response.body() == null || response.body().data == null
                                || response.body().data.getUser_info() == null) return;
                        // A support_face of 1 turns face support on, and any other value turns it
                        // off. This is set before the video call is sent.
                        AgoraProxy.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                        AgoraProxy.getInstance().sendVideoCall(response.body().data.getUser_info(),
                                CallConstants.CALL_TYPE_VIDEO, response.body().data.jHConfig);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // The dialog closes first, and JsonCallback's error handling follows.
                        super.onError(response);
                    }
                });
    }

    /**
     * 发起语音通话
     */
    public void startSoundCall(String userId) {
        // Unlike the video call, this request carries no free-call parameter.
        LoadingDialogUtil.getInstance().showLoadingDialog(mActivity, "加载中");
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.SOUND_CALL)
                .params("host_user_id", userId)
                .tag(mActivity)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // The dialog is dismissed whether or not the result is used.
                        if (isClosed() || response.body() == null || response.body().data == null) return;
                        // permit 1: the call may go ahead
                        if (response.body().data.getPermit() != 1) return;
                        AgoraProxy.getInstance().sendSoundCall(response.body().data.getUser_info(),
                                Common.CALL_FROM_CALLER);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        super.onError(response);
                    }
                });
    }
}
