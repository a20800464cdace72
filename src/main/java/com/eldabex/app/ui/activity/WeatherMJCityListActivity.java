/*
 * Shows a city picker: the city passed in the intent comes first, followed by the cities saved as
 * JSON in preferences, capped at four, in a single-column vertical list. afterCreate fills the
 * list before building the adapter, so the adapter sees the loaded entries without a refresh.
 * Adding a city opens WeatherCityActivity for a result, and any result is passed back with code
 * 100 before MainActivity is started and this screen finishes.
 */
package com.eldabex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.base.ui.BaseActivity;
import com.eldabex.app.R;
import com.eldabex.app.ui.MainActivity;
import com.eldabex.app.ui.adapter.WeatherCityListAdapter;
import com.eldabex.app.util.QQCreditPrefs;
import com.eldabex.app.util.mjWeather.CityData;

import java.util.ArrayList;
import java.util.List;

public class WeatherMJCityListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_weather_city_list)
    RecyclerView rvWeatherCityList;

    /**
     * Shared with the adapter by reference; loadCities appends to it, and it is never cleared, so
     * each load adds to what is already there.
     */
    private List<CityData> cities = new ArrayList<>();


    private void initViews() {

        setupRecyclerView();

    }

    /**
     * Launched through the pager activity's startActivityForResult with request code 100, so this
     * screen's setResult is delivered back to that pager activity.
     */
    public static void start(CityData tabItem, WeatherMJViewPagerActivity context) {

        Intent intent = new Intent(context.getContext(),
                WeatherMJCityListActivity.class);


        intent.putExtra("cityData", tabItem);

        context.startActivityForResult(intent, 100);


    }


    /**
     * Example: with a passed city and five saved ones, the passed city is added and then saved
     * cities 0 to 2, at which point the size check reaches four and the loop stops. Missing saved
     * data parses the "[]" default into an empty list, so only the passed city remains.
     */
    private void loadCities() {


        CityData cityData = (CityData) getIntent().getSerializableExtra("cityData");

        if (cityData != null) {
            cities.add(cityData);
        }

        List<CityData> savedCities = JSON.parseArray(QQCreditPrefs.
                getString2("CITY_DATA", "[]"), CityData.class);

        // at most four cities are shown
        if (savedCities != null && savedCities.size() > 0) {
            for (int i = 0; i < savedCities.size(); i++) {
                cities.add(savedCities.get(i));
                if (cities.size() >= 4) {
                    break;
                }
            }
        }

    }


    private void setupRecyclerView() {
        // The adapter receives the same list instance, so loadCities must already have run;
        // nothing here notifies it of later changes.
        WeatherCityListAdapter adapter = new WeatherCityListAdapter(this, cities);
        rvWeatherCityList.setAdapter(adapter);
        rvWeatherCityList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));


    }


    @Override
    protected void afterCreate() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tvTitle.setText("选择地区");

        loadCities();

        initViews();


    }

    /**
     * Uses request code 100 so that the result comes back through onActivityResult below; the
     * overload taking a View simply delegates here.
     */
    public void btnAddCity() {
        startActivityForResult(new Intent(this, WeatherCityActivity.class), 100);

    }

    public void btnAddCity(View view) {
        btnAddCity();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_mj_citylist;

    }


    /**
     * Handles every request and result code the same way, including a cancel with null data: it
     * forwards the data with result code 100, opens MainActivity and closes this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(100, data);
        MainActivity.start(this);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvTitle and rvWeatherCityList are assigned by this call through the generated binding
        // and stay null until it runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
