/*
 * Result callbacks: showApi receives an ApiBean; getApiFailure signals failure without details.
 */
package com.eldabex.app.util.mjWeather.view;

import com.eldabex.app.util.mjWeather.bean.ApiBean;

/**
 * @describe API接口对应的V层接口
 */

public interface IApiView {
    void  showApi(ApiBean apiBean);
    void getApiFailure();
}
