/*
 * Builds a GetConstellationApi against the fixed BASE_URL with the type and name, posts it, and
 * always answers through onDayConstellationLoaded. The answer is either the real result or a
 * placeholder whose error code is -1.
 */
package com.eldabex.app.presenter;

import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.callback.DayConstellationCallback;
import com.eldabex.app.entities.constellation.DayConstellation;
import com.eldabex.app.net.api.GetConstellationApi;

/**
 * 星座运势（聚合 constellation/getAll）。type：today/tomorrow/week/nextweek/month
 */
public class DayConstellationPresenter {

    public static final String BASE_URL = "http://web.juhe.cn:8080/";

    private final DayConstellationCallback callback;

    public DayConstellationPresenter(DayConstellationCallback callback) {
        this.callback = callback;
    }

    public void requestConstellation(String type, String consName) {
        GetConstellationApi api = new GetConstellationApi(new OnHttpListener<DayConstellation>() {
            @Override
            public void onNext(DayConstellation dayConstellation) {
                // A null success is routed into onError, so the callback sees only one failure
                // shape.
                if (dayConstellation == null) {
                    onError(new NullPointerException("no constellation"));
                    return;
                }
                callback.onDayConstellationLoaded(dayConstellation);
            }

            @Override
            public void onError(Throwable e) {
                //请求失败按接口出错处理，界面保持原样
                DayConstellation failed = new DayConstellation();
                // Callers must check error_code before reading fields, because -1 marks this
                // locally built placeholder whose other fields are unset.
                failed.setError_code(-1);
                callback.onDayConstellationLoaded(failed);
            }
        }, callback);
        // All fields are set before postAction so the request is sent complete.
        api.setBaseUrl(BASE_URL);
        api.setType(type);
        api.setConsName(consName);
        HttpManager.getInstance().postAction(api);
    }
}
