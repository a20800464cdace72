/*
 * Result callbacks for the 24-hour forecast: success delivers a Forecast24hoursBean; failure
 * carries no details.
 */
package com.eldabex.app.util.mjWeather.view;

import com.eldabex.app.util.mjWeather.bean.Forecast24hoursBean;

/**
 * @describe 24小时预报天气接口的对应的V层的接口
 */

public interface IForecast24HoursView {
    void showForecast24Hours(Forecast24hoursBean forecast24hoursBean);
    void getForecast24HoursFailure();
}
