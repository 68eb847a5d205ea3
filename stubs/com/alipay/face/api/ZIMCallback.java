// Stand-in for the Alipay/Aliyun face verification SDK interface com.alipay.face.api.ZIMCallback
// (the vendor SDK is not served here). Called on the main thread with the verification outcome.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
