// Stand-in for AMap's location SDK (see AMapLocationClient): the request options, kept but unused.
package com.amap.api.location;

/**
 * Setters only store values that nothing reads; AMap's real client applies them to its location
 * requests.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation, needAddress = true, cacheEnable = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public void setLocationCacheEnable(boolean enable) {
        this.cacheEnable = enable;
    }
}
