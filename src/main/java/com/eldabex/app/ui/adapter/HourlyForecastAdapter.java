/*
 * Recycler adapter for the 24-hour forecast: each item shows the hour as HH:00, the temperature in
 * °C, and the condition as both text and an icon picked by WeatherMjUtils.getImg.
 */
package com.eldabex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldabex.app.R;
import com.eldabex.app.util.mjWeather.WeatherMjUtils;
import com.eldabex.app.util.mjWeather.bean.Forecast24hoursBean;

import java.util.List;

public class HourlyForecastAdapter extends BaseItemDraggableAdapter<Forecast24hoursBean.DataBean.HourlyBean, BaseViewHolder> {
    public HourlyForecastAdapter(@Nullable List<Forecast24hoursBean.DataBean.HourlyBean> data) {
        super(R.layout.item_24_hours_layout, data);
    }

    protected void bindHourlyForecast(BaseViewHolder holder, Forecast24hoursBean.DataBean.HourlyBean forecastBean) {
        try {
            // Pads one-digit hours: "7" becomes "07:00", while "15" becomes "15:00".
            if (forecastBean.getHour().length() == 1) {
                holder.setText(R.id.tv_time, "0" + forecastBean.getHour() + ":00");
            } else {
                holder.setText(R.id.tv_time, forecastBean.getHour() + ":00");
            }
            holder.setText(R.id.tv_du, forecastBean.getTemp() + " °C");
            holder.setText(R.id.tv_condition, forecastBean.getCondition());
            holder.setImageResource(R.id.im_weather, WeatherMjUtils.getImg(forecastBean.getCondition()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, Forecast24hoursBean.DataBean.HourlyBean item) {
        bindHourlyForecast(helper, item);
    }
}
