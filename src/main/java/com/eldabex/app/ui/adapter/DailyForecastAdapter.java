/*
 * Recycler adapter for the multi-day forecast: each item shows the day and night temperatures
 * stacked on three lines, the weekday above the date, and the night condition as both an icon and
 * text.
 */
package com.eldabex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belroVio.libs.utils.Timeutils;
import com.eldabex.app.R;
import com.eldabex.app.util.mjWeather.WeatherMjUtils;
import com.eldabex.app.util.mjWeather.bean.Forecast15daysBean;

import java.util.List;

public class DailyForecastAdapter extends BaseItemDraggableAdapter<Forecast15daysBean.DataBean.ForecastBean, BaseViewHolder> {

    public DailyForecastAdapter(@Nullable List<Forecast15daysBean.DataBean.ForecastBean> data) {
        super(R.layout.item_15_day_layout, data);
    }

    protected void bindDailyForecast(BaseViewHolder holder, Forecast15daysBean.DataBean.ForecastBean item) {
        try {
            // Built as day temperature, "~" and night temperature on three lines, with the degree
            // sign only after the night value.
            holder.setText(R.id.tv_du, item.getTempDay() + "\n" + "~" + "\n" + item.getTempNight() + "°");
            // substring(5) drops the first five characters, so a "yyyy-MM-dd" string leaves
            // "MM-dd".
            holder.setText(R.id.tv_time, Timeutils.getDayOfWeek1(item.getPredictDate()) + "\n" + item.getPredictDate().substring(5));
            holder.setImageResource(R.id.im_weather, WeatherMjUtils.getImg(item.getConditionNight()));
            holder.setText(R.id.tv_condition, item.getConditionNight());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void convert(BaseViewHolder helper, Forecast15daysBean.DataBean.ForecastBean item) {
        bindDailyForecast(helper, item);
    }
}
