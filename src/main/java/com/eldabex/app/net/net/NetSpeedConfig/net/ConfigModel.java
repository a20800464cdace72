/*
 * Starts the speed-test configuration request. getConfig builds a ConfigApi from the listener and
 * rx object kept by BaseModel, sets its base URL and a content of "1", and hands it to the shared
 * HttpManager to post.
 */
package com.eldabex.app.net.net.NetSpeedConfig.net;

import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.MyAdUtils.model.BaseModel;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.net.net.NetSpeedConfig.bean.ConfigApi;

public class ConfigModel extends BaseModel {




    public ConfigModel(Object rxObject, OnHttpListener onHttpListener, OnResultListener onResultListener) {
        super(rxObject, onHttpListener, onResultListener);
    }

    public static final String OS = "2";

    public void getConfig() {
        ConfigApi configApi = new ConfigApi(mOnHttpListener, rxObject);

        configApi.setBaseUrl("http://speedtest.example/v1/");
        configApi.setContent("1");
        // getConfig returns nothing, so the outcome reaches the caller only through the listener
        // given to ConfigApi.
        HttpManager.getInstance().postAction(configApi);

    }


}
