/*
 * Receives one DayConstellation result per request through a single method.
 */
package com.eldabex.app.callback;

import com.eldabex.app.entities.constellation.DayConstellation;

/**
 * 星座运势结果；请求失败时 error_code 不为 0
 */
public interface DayConstellationCallback {

    void onDayConstellationLoaded(DayConstellation dayConstellation);
}
