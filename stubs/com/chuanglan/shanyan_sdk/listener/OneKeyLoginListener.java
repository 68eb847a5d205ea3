// Stand-in for the Shanyan (chuanglan) one-key login SDK interface
// com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener (the vendor SDK is not served here).
// code 1000 = the user tapped login and result is {"token":...}; 1011 = back; else failure.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
