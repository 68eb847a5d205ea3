// Stand-in for the SandPay cashier SDK's pay-info class. The app knows this vendor class only by its
// obfuscated name com.pay.paytypelibrary.base.b (the real name is unknown and the SDK is not served).
// The WeChat mini-program / Alipay data a cashier would return; the stand-in never issues one.
package com.pay.paytypelibrary.base;

public class b {
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String tokenId;
    private String miniProgramType;

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
