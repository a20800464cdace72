package com.eldabex.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldabex.app.R;
import com.eldabex.app.ui.activity.WeatherMJCityListActivity;
import com.eldabex.app.ui.activity.WeatherMJViewPagerActivity;
import com.eldabex.app.util.mjWeather.CityData;

import java.util.List;

/**
 * The cities of the city list. Choosing one makes it the tab's current city and returns it.
 */
public class WeatherCityListAdapter extends BaseQuickAdapter<CityData, BaseViewHolder> {

    public WeatherCityListAdapter(final WeatherMJCityListActivity activity, List<CityData> cities) {
        super(R.layout.item_weather_city_list, cities);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityData city = getData().get(position);
                WeatherMJViewPagerActivity.currentCity = city;
                activity.setResult(100, new Intent().putExtra("cityData", city));
                activity.finish();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CityData item) {
        helper.setText(R.id.tv_city_name, item.getArea_name());
    }
}
