/*
 * Single shared entry point for the remote queries. Each public query method builds the matching
 * BaseRequest subclass and calls request with a fixed service address and key, except getData,
 * which takes its address from the caller. initNpHttp, which passes the context to l.a, is
 * documented as required before any query. Each query method does nothing when the listener is
 * null.
 */
package com.eldabex.app.net.net;

import android.content.Context;

import com.yanzhenjie.nohttp.l;

/**
 * <p>网络请求类</p>
 */
public class NetBusiness {

    public static final String FORMAT = "2";

    private static NetBusiness instance = null;


    private NetBusiness() {
    }

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both passed the first check from each constructing an instance.
     */
    public static NetBusiness getInstance() {
        if (instance == null) {
            synchronized (NetBusiness.class) {
                if (instance == null)
                    instance = new NetBusiness();
            }
        }
        return instance;
    }

    /**
     * 在使用NetBusiness之前需要对NoHttp进行初始化
     */
    public void initNpHttp(Context mContext) {
        l.a(mContext);
    }

    /***
     * 天气通用查询
     */
    public void getData(String cityname, String format, String url, ResponseListener listener) {
        // Weather queries always use WEATHER_KEY with whatever url is passed, so the same
        // parameters can be sent to WEATHER_URL or WEATHER_FOR_URL.
        GetDataRequest request = new GetDataRequest(cityname, format);
        if (listener != null) {
            request.request(listener, url, BaseRequest.WEATHER_KEY);
        }
    }

    /***
     * 天气通用查询
     */
    public void getPm( String city,  ResponseListener listener) {
        GetPmRequest request = new GetPmRequest(city);
        if (listener != null) {
            request.request(listener, BaseRequest.PM_URL, BaseRequest.PM_KEY);
        }
    }


    /***
     * 城市列表查询
     */
    public void getCity( ResponseListener listener) {
        GetCityRequest request = new GetCityRequest();
        if (listener != null) {
            request.request(listener, BaseRequest.WEATHER_CITY_URL, BaseRequest.WEATHER_KEY);
        }
    }


    /***
     * 黄历查询
     */
    public void getCalender( String date,  ResponseListener listener) {
        GetCalenderRequest request = new GetCalenderRequest(date);
        if (listener != null) {
            request.request(listener, BaseRequest.CALENDER_URL, BaseRequest.KEY_CALENDAR);
        }
    }

    /***
     * 星座
     */
    public void getConstellation( String consName, String type, ResponseListener listener) {
        GetConstellationRequest request = new GetConstellationRequest( consName, type);
        if (listener != null) {
            request.request(listener, BaseRequest.CONSTELLATION_URL, BaseRequest.KEY_CONSTELLATION);
        }
    }


}
