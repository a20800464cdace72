/*
 * Result callbacks for the 15-day forecast: success delivers a Forecast15daysBean; failure carries
 * no details.
 */
package com.eldabex.app.util.mjWeather.view;

import com.eldabex.app.util.mjWeather.bean.Forecast15daysBean;

/**
 * @describe 15天预报天气接口的对应的V层的接口
 */

public interface IForecast15daysView {
    void showForecast15days(Forecast15daysBean forecast15daysBean);
    void getForecast15daysFailure();
}
