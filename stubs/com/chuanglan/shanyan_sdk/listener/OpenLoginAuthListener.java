// Stand-in for the Shanyan (chuanglan) one-key login SDK interface
// com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener (the vendor SDK is not served here).
// code 1000 = the auth page opened; anything else = it could not open.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
