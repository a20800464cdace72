/*
 * Holds process-wide networking state: the Application passed to init, and the default base URL
 * that HttpManager uses for any request that sets none of its own.
 */
package com.belroVio.libs.net;

import android.app.Application;

/**
 * 网络库入口：保存 Application 和默认的 baseUrl
 */
public class RxApp {

    public static Application application;

    private static RxApp instance;

    //默认的服务器地址，单个请求可用 CoobyApi.setBaseUrl 覆盖
    private String baseUrl = "http://v.juhe.cn/";

    private RxApp() {
    }

    public static synchronized RxApp getInstance() {
        if (instance == null) {
            instance = new RxApp();
        }
        return instance;
    }

    /**
     * init must run before any code reads RxApp.application, which stays null until then.
     */
    public void init(Application app) {
        application = app;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
