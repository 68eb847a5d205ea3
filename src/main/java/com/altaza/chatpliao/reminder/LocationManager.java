/*
 * Gets a single device location fix through the AMap client. When the fix names a city, the
 * coordinates and city are added as common parameters on later OkGo requests. getInstance shares
 * one manager, startLocaltion builds a client and requests the fix, and stopLocaltion stops and
 * destroys that client. The listener also records the ask time in LocationLimitPrefs and logs
 * every field of the fix.
 */
package com.altaza.chatpliao.reminder;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.altaza.chatpliao.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LocationManager {
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption clientOption = null;

    /**
     * volatile lets the double-checked locking in getInstance see a fully built object.
     */
    private static volatile LocationManager instance;

    public static LocationManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check, under the lock,
        // stops two threads that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    public void startLocaltion() {

        stopLocaltion();
        locationClient = new AMapLocationClient(MyApplication.getInstance());

        AMapLocationListener locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                if (aMapLocation != null) {
                    // Error code 0 is a successful fix; any other code is only logged, and no
                    // parameters or times change.
                    if (aMapLocation.getErrorCode() == 0) {
                        double longitude = aMapLocation.getLongitude();
                        double latitude = aMapLocation.getLatitude();
                        String city = aMapLocation.getCity();

                        // 更新经纬度信息到公共参数
                        if (!TextUtils.isEmpty(city)) {
                            HttpParams params = new HttpParams();
                            params.put("latlong", longitude + "," + latitude);
                            params.put("locate_city", city);
                            OkGo.getInstance().addCommonParams(params);
                        }
                        // Recorded on every successful fix, whether or not a city was present.
                        LocationLimitPrefs.INSTANCE.updateLastAskedTime();

                        LogUtils.dTag("AMapLocation",
                                "定位来源: " + aMapLocation.getLocationType()
                                , "经度: " + aMapLocation.getLongitude()
                                , "纬度: " + aMapLocation.getLatitude()
                                , "精度: " + aMapLocation.getAccuracy() + "米"
                                , "地址: " + aMapLocation.getAddress()
                                , "国家: " + aMapLocation.getCountry()
                                , "省: " + aMapLocation.getProvince()
                                , "市: " + aMapLocation.getCity()
                                , "城市编码: " + aMapLocation.getCityCode()
                                , "区: " + aMapLocation.getDistrict()
                                , "区域码: " + aMapLocation.getAdCode()
                                , "街道: " + aMapLocation.getStreet()
                                , "门牌号: " + aMapLocation.getStreetNum()
                                , "兴趣点: " + aMapLocation.getPoiName()
                                , "方向角: " + aMapLocation.getBearing()
                                , "海拔: " + aMapLocation.getAltitude()
                                , "速度: " + aMapLocation.getSpeed() + "米/秒"
                                , "时间: " + formatTime(aMapLocation.getTime())
                                , "错误码: " + aMapLocation.getErrorCode()
                                , "错误信息: " + aMapLocation.getErrorInfo()

                        );


                    } else {
                        LogUtils.i(" errorCode =  " + aMapLocation.getErrorCode());
                    }
                }
            }
        };

        locationClient.setLocationListener(locationListener);

        clientOption = new AMapLocationClientOption();
        // Battery-saving mode with a one-shot request, so each startLocaltion yields at most one
        // callback.
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        clientOption.setOnceLocation(true);
        clientOption.setNeedAddress(true);
        // Cache disabled so the result is a fresh fix rather than a stored earlier position.
        clientOption.setLocationCacheEnable(false);

        locationClient.setLocationOption(clientOption);
        locationClient.startLocation();
    }

    /**
     * Does nothing if startLocaltion never ran.
     */
    public void stopLocaltion() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Turns epoch milliseconds into local "yyyy-MM-dd HH:mm:ss" text, so 0 in a UTC zone gives
     * "1970-01-01 00:00:00"; each call builds its own formatter, none shared.
     */
    private static String formatTime(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date(timestamp);
        return formatter.format(date);
    }
}
