/*
 * Result callbacks: showCondition receives a CondiBean; getConditionFailure signals failure
 * without details.
 */
package com.eldabex.app.util.mjWeather.view;

import com.eldabex.app.util.mjWeather.bean.CondiBean;

/**
 * @describe 实况天气的对应的V层接口
 */

public interface ICondiView {
    void showCondition(CondiBean condiBean);
    void getConditionFailure();
}
