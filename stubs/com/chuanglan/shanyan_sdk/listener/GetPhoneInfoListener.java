// Stand-in for the Shanyan (chuanglan) one-key login SDK interface
// com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener (the vendor SDK is not served here).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
