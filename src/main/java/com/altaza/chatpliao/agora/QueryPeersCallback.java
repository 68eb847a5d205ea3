/*
 * Continues startInvitation after the online-status query. Any successful query sends the held
 * invitation through AgoraProxy.sendInvitation without reading the returned map. Error 102 logs
 * the client in with the stored im account and leaves the send to LoginCallback. Any other error
 * goes to the caller's callback, which may be null.
 */
package com.altaza.chatpliao.agora;

import com.google.gson.Gson;
import com.altaza.chatpliao.utils.Shareds;

import com.blankj.utilcode.util.LogUtils;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.ResultCallback;

import java.util.Map;

class QueryPeersCallback implements ResultCallback<Map<String, Boolean>> {
    /**
     * Kept package-visible because LoginCallback reads these three fields directly when it sends
     * after a login.
     */
    final AgoraProxy proxy;
    final LocalInvitation invitation;
    final ResultCallback callback;

    QueryPeersCallback(AgoraProxy proxy, LocalInvitation invitation, ResultCallback callback) {

        this.proxy = proxy;
        this.invitation = invitation;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map<String, Boolean> responseInfo) {
        LogUtils.d(" AgoraProxy -->> ", "queryPeers -->> onSuccess = " + new Gson().toJson(responseInfo));
        proxy.sendInvitation(invitation, callback);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        LogUtils.d(" AgoraProxy -->> ", "queryPeers -->> onFailure = " + errorInfo.getErrorCode());
        // Only code 102 leads to a login and retry. Other failures are passed on to the callback.
        if (errorInfo.getErrorCode() == 102) {
            // The login uses the same account that startInvitation queried, and this callback is
            // passed on so the retry reuses its invitation and callback.
            proxy.mRtmClient.login(null, Shareds.getInstance().getImAccount(), new LoginCallback(this));
        } else if (callback != null) {
            callback.onFailure(errorInfo);
        }
    }
}
