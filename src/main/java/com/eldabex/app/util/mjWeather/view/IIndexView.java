/*
 * Result callbacks: showIndex receives an IndexBean; getIndexFailure signals failure without
 * details.
 */
package com.eldabex.app.util.mjWeather.view;

import com.eldabex.app.util.mjWeather.bean.IndexBean;

/**
 * @describe 指数天气的对应的V层接口
 */

public interface IIndexView {
    void showIndex(IndexBean indexBean);
    void getIndexFailure();
}
