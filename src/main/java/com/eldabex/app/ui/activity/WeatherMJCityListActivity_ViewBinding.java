/*
 * Looks up the title text and the city list under source and stores them on the
 * WeatherMJCityListActivity. unbind nulls both fields and clears its own target, so a second call
 * throws IllegalStateException. Either lookup throws if its id is missing or its view has the
 * wrong type.
 */
package com.eldabex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class WeatherMJCityListActivity_ViewBinding implements Unbinder {
  private WeatherMJCityListActivity target;

  @UiThread
  public WeatherMJCityListActivity_ViewBinding(WeatherMJCityListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvWeatherCityList = Utils.findRequiredViewAsType(source, R.id.rv_weather_city_list, "field 'rvWeatherCityList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherMJCityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvWeatherCityList = null;
  }
}
