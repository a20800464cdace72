package com.eldabex.app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldabex.app.R;
import com.eldabex.app.ui.activity.WeatherCityActivity;
import com.eldabex.app.ui.activity.WeatherMJViewPagerActivity;
import com.eldabex.app.util.QQCreditPrefs;
import com.eldabex.app.util.mjWeather.CityData;

import java.util.List;

/**
 * Rows of the city search. Picking one saves it first in CITY_DATA (once), makes it the tab's
 * current city and returns it to the city list.
 */
public class WeatherCityAdapter extends BaseQuickAdapter<CityData, BaseViewHolder> {

    public WeatherCityAdapter(List<CityData> data, final WeatherCityActivity activity) {
        super(R.layout.item_weather_city, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityData city = getData().get(position);
                saveCity(city);
                WeatherMJViewPagerActivity.currentCity = city;
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("cityData", city));
                activity.finish();
            }
        });
    }

    private static void saveCity(CityData city) {
        List<CityData> saved = JSON.parseArray(QQCreditPrefs.getString2("CITY_DATA", "[]"), CityData.class);
        for (int i = saved.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(saved.get(i).getFid(), city.getFid())) {
                saved.remove(i);
            }
        }
        saved.add(0, city);
        QQCreditPrefs.saveString("CITY_DATA", JSON.toJSONString(saved));
    }

    @Override
    protected void convert(BaseViewHolder helper, CityData item) {
        helper.setText(R.id.tv_area_name, item.getArea_name());
        helper.setText(R.id.tv_city_name, item.getProvince_name() + " " + item.getCity_name());
    }
}
