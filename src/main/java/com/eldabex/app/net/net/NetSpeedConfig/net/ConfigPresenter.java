/*
 * Presenter that has ConfigModel fetch the speed-test configuration and reports the reply to its
 * IConfig view. A string response is parsed with fastjson into a ConfigBean and passed to
 * getConfigSuccess. A request failure, or an exception while parsing or delivering, ends in
 * getConfigFailure instead.
 */
package com.eldabex.app.net.net.NetSpeedConfig.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.eldabex.app.net.net.NetSpeedConfig.iView.IConfig;

public class ConfigPresenter extends BasePresenter<IConfig, ConfigModel, String> {

    public ConfigPresenter(Object tag) {
        super(tag);
    }

    public void getConfig() {
        mModel.getConfig();
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getConfigFailure();
    }

    @Override
    public void onSuccess(String response) {
        Log.e("onSuccess: ", response);

        try {
            // A malformed body throws here and is caught below, so the view gets a failure call
            // rather than an uncaught exception.
            ConfigBean configBean = JSON.parseObject(response, ConfigBean.class);
            mIview.getConfigSuccess(configBean);
        } catch (Exception e) {
            e.printStackTrace();
            mIview.getConfigFailure();
        }
    }
}
