// Stand-in for the Alipay/Aliyun face verification SDK class com.alipay.face.api.ZIMResponse (the
// vendor SDK is not served here): the outcome handed to ZIMCallback.response.
package com.alipay.face.api;

public class ZIMResponse {
    /** 1000 = passed; anything else = not passed. */
    public int code;
    public String reason;
    public String msg;
}
