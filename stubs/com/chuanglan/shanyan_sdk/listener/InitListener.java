// Stand-in for the Shanyan (chuanglan) one-key login SDK interface
// com.chuanglan.shanyan_sdk.listener.InitListener (the vendor SDK is not served here).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
