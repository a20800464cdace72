/*
 * Single-method listener through which a City result reaches its requester.
 */
package com.eldabex.app.callback;

import com.eldabex.app.entities.City;

/**
 * 城市列表结果，失败时为 null
 */
public interface CityCallback {

    void onCityLoaded(City city);
}
