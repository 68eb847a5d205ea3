// Stand-in for the SandPay cashier SDK's result listener. The app knows this vendor class only by its
// obfuscated name com.pay.paytypelibrary.base.a (the real name is unknown and the SDK is not served),
// so the stand-in uses that name. onSuccess gets the cashier's pay info; onError a message.
package com.pay.paytypelibrary.base;

public interface a {
    void onSuccess(b payInfo);

    void onError(String retMsg);
}
