/*
 * Result callbacks for alerts: showAlert gets an AlertBean; getAlertFailure reports failure
 * without details.
 */
package com.eldabex.app.util.mjWeather.view;

import com.eldabex.app.util.mjWeather.bean.AlertBean;

/**
 * @describe 城市预警的对应的V层接口
 */

public interface IAlertView {
    void showAlert(AlertBean alertBean);
    void getAlertFailure();
}
