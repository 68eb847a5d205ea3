/*
 * Finishes the retry path that QueryPeersCallback starts after RTM error 102. A successful login
 * sends the held invitation with the held callback, and a failed login reports its error to that
 * callback.
 */
package com.altaza.chatpliao.agora;

import com.blankj.utilcode.util.LogUtils;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

class LoginCallback implements ResultCallback<Void> {
    private final QueryPeersCallback outer;

    LoginCallback(QueryPeersCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Void responseInfo) {
        LogUtils.d(" AgoraProxy -->> ", "mRtmClient -->>", "login success!");
        // Uses the invitation and callback captured by QueryPeersCallback, so the caller sees the
        // send result as on a direct send.
        outer.proxy.sendInvitation(outer.invitation,outer.callback);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // On login failure the original callback is told of the error.
        LogUtils.e(" AgoraProxy -->> ", "mRtmClient -->> ", "login failure! errorInfo=" + errorInfo.getErrorDescription());
        if (outer.callback != null) {
            outer.callback.onFailure(errorInfo);
        }
    }
}
