/*
 * Result callbacks for short-term forecasts: success delivers a ShortforecastBean; failure carries
 * no arguments.
 */
package com.eldabex.app.util.mjWeather.view;

import com.eldabex.app.util.mjWeather.bean.ShortforecastBean;

/**
 * @describe 获取短时预报天气(短时降雨、短时降水)的对应的V层接口
 */

public interface IShortforecastView {
    void showShortforecast(ShortforecastBean shortforecastBean);
    void getShortforecastFailure();
}
