/*
 * Base for the app's HTTP queries: each subclass supplies its own query parameters, and getUrl
 * appends them plus an API key as a URL-encoded query string to a base address. request then sends
 * that URL as a POST and reports the outcome to a ResponseListener. Every callback body, including
 * the listener calls, is handed to RunOnUiThreadUtils.runOnUiThread.
 */
package com.eldabex.app.net.net;

import android.net.Uri;
import android.text.TextUtils;

import com.eldabex.app.common.util.LogUtil;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.l;
import com.yanzhenjie.nohttp.rest.b;
import com.yanzhenjie.nohttp.rest.g;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseRequest {

    /**
     * Base addresses that callers pass to request as requestUrl; getUrl appends the query string
     * directly after them.
     */
    public static final String WEATHER_URL = "http://v.juhe.cn/weather/index";
    public static final String WEATHER_FOR_URL = "http://v.juhe.cn/weather/forecast3h";
    public static final String WEATHER_CITY_URL = "http://v.juhe.cn/weather/citys";
    public static final String CALENDER_URL = "http://v.juhe.cn/laohuangli/d";
    public static final String CONSTELLATION_URL = "http://web.juhe.cn:8080/constellation/getAll";
    public static final String PM_URL = "http://apis.juhe.cn/simpleWeather/query";


    /**
     * Keys passed to request, which sends each one as the last query parameter, named key, next to
     * its matching service address.
     */
    public static final String KEY_CALENDAR = "YOUR_JUHE_CALENDAR_KEY";
    public static final String WEATHER_KEY = "YOUR_JUHE_WEATHER_KEY";
    public static final String KEY_CONSTELLATION = "YOUR_JUHE_CONSTELLATION_KEY";
    public static final String PM_KEY = "YOUR_JUHE_PM_KEY";


    /**
     * 实现对请求参数的HashMap填充
     */
    protected abstract LinkedHashMap<String, String> getRequestParams();


    /**
     * 获取发送请求的完整URL
     */
    protected String getUrl(String requestUrl, String key) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(requestUrl);

        // The subclass map keeps insertion order, so its parameters come first and key comes last.
        // If a subclass already put a key entry, its value is replaced but its position is kept.
        // Example: cityname abc and format 2 give base?cityname=abc&format=2&key=K.
        LinkedHashMap<String, String> requestParams = getRequestParams();
        requestParams.put("key", key);
        if (requestParams != null) {
            buffer.append("?");
            for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                // Entries with an empty name are skipped. Values are URL-encoded; a null value is
                // written as the text "null".
                if (!TextUtils.isEmpty(entry.getKey())) {
                    buffer.append(entry.getKey() + "=" + Uri.encode(entry.getValue()) + "&");
                }
            }
            // Dropping the final character removes the trailing &. In the logged copy the key's
            // value is replaced by *** so it is not written to the log.
            LogUtil.d("请求链接：" + buffer.substring(0, buffer.length() - 1).replace("key=" + key, "key=***"));
            return buffer.substring(0, buffer.length() - 1);
        }

        LogUtil.d("请求链接：" + buffer.toString());
        return buffer.toString();
    }


    /**
     * Nothing is sent when the listener is null. The URL from getUrl carries every parameter in
     * its query and goes to l.a with RequestMethod.POST; the result goes to l.c().a with what 0
     * and an anonymous callback. A success with a non-empty body calls onSuccess, while an empty
     * body or onFailed calls onFail, so each of these two paths makes one listener call.
     */
    protected void request(final ResponseListener listener, String requestUrl, String key) {
        if (listener != null) {
            l.c().a(0, l.a(getUrl(requestUrl, key), RequestMethod.POST), new b<String>() {
                @Override
                public void onStart(int what) {
                    // onStart and onFinish only log, and they do so inside the Runnable, like the
                    // other callbacks.
                    RunOnUiThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("请求过程：onStart");
                        }
                    });
                }

                @Override
                public void onSucceed(int what, final g<String> response) {
                    RunOnUiThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String result = response.b();
                            // An empty result counts as a failure.
                            if (!TextUtils.isEmpty(result)) {
                                LogUtil.d("请求过程：onSucceed:" + result);
                                listener.onSuccess(result);
                            } else {
                                listener.onFail();
                            }
                        }
                    });
                }

                @Override
                public void onFailed(int what, g<String> response) {
                    RunOnUiThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("请求过程：onFailed");
                            listener.onFail();
                        }
                    });
                }

                @Override
                public void onFinish(int what) {
                    RunOnUiThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("请求过程：onFinish");

                        }
                    });
                }
            });

        }
    }

}
