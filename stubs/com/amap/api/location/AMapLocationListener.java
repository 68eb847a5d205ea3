// Stand-in for AMap's location SDK (see AMapLocationClient): the callback the client reports to.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
