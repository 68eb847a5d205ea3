// Stand-in for the Alipay/Aliyun face verification SDK class com.alipay.face.api.ZIMFacadeBuilder
// (the vendor SDK is not served here). Makes the ZIMFacade stand-in.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
