// Stand-in for the Agora RTM 1.x SDK interface io.agora.rtm.ResultCallback (the SDK is not served
// here). The in-process RTM service calls it on the main thread.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
