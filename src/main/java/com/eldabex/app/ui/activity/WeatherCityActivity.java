/*
 * City picker for weather. The full city list is parsed from the city.json asset on a background
 * thread, each entry is tagged with the id of the header entry above it, and the list is shown in
 * a single-column RecyclerView. Typing in etCity filters the list live and the search button
 * applies the same filter, while an empty box restores the full list. The cities field is replaced
 * by the background thread and read by the filter on the main thread.
 */
package com.eldabex.app.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.widgets.LoadingDialog;
import com.eldabex.app.R;
import com.eldabex.app.ui.adapter.WeatherCityAdapter;
import com.eldabex.app.util.mjWeather.AssetsUtils;
import com.eldabex.app.util.mjWeather.CityData;

import java.util.ArrayList;
import java.util.List;

public class WeatherCityActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.rv_weather_city)
    RecyclerView rvWeatherCity;

    /**
     * Starts empty, so filtering before the asset is parsed yields an empty result.
     */
    private List<CityData> cities = new ArrayList<>();
    private WeatherCityAdapter cityAdapter;
    private LoadingDialog loadingDialog;

    private void loadCityData() {
        // The loading dialog stays up until the parsed list reaches the adapter, which happens
        // only when the list is non-empty.
        loadingDialog = LoadingDialog.newInstance();
        loadingDialog.init(mContext);
        loadingDialog.showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String jsonStr = AssetsUtils.readText(mContext, "city.json");
                cities = JSON.parseArray(jsonStr, CityData.class);
                if (cities.size() > 0) {
                    // A header is an entry whose city_name equals its area_name. Every entry gets
                    // city_id set to the fid of the nearest header at or above it, starting from
                    // the first entry's fid. For [X/X fid 10, X/Y fid 11, Z/Z fid 20, Z/W fid 21]
                    // the city_ids become 10, 10, 20, 20.
                    String cityId = cities.get(0).getFid();
                    for (int i = 0; i < cities.size(); i++) {
                        CityData city = cities.get(i);
                        try {
                            boolean isHeader = city.getCity_name().equals(city.getArea_name());
                            if (isHeader) {
                                cityId = city.getFid();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An entry whose names throw is removed, and i steps back so the entry
                            // that slid into its place is not skipped.
                            cities.remove(i--);
                        }
                        city.setCity_id(cityId);
                    }
                    // Adapter updates have to happen on the main thread, so the result is posted
                    // back there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cityAdapter.setNewData(cities);
                            loadingDialog.dismissDialog();
                        }
                    });
                }
            }
        }).start();
    }

    private void setupRecyclerView() {
        try {
            cityAdapter = new WeatherCityAdapter(new ArrayList<CityData>(), this);
            rvWeatherCity.setAdapter(cityAdapter);
            // One span in vertical orientation lays the cities out as a single-column list.
            rvWeatherCity.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void filterCities() {
        String filterStr = etCity.getText().toString().trim();
        List<CityData> filters = new ArrayList<>();
        for (CityData city : cities) {
            boolean isHeader;
            try {
                isHeader = city.getCity_name().equals(city.getArea_name());
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            // Header entries are left out of the results; the rest match when area_name contains
            // the trimmed text, so "ab" keeps an area named "xaby" but not one named "ba".
            if (!isHeader) {
                if (city.getArea_name().contains(filterStr)) {
                    filters.add(city);
                }
            }
        }
        cityAdapter.setNewData(filters);
    }

    @Override
    protected void afterCreate() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setupRecyclerView();
        loadCityData();
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String filterStr = etCity.getText().toString().trim();
                // An empty box shows the whole list, headers included, whereas filterCities with
                // empty text would keep only the non-header entries.
                if (filterStr.length() == 0) {
                    cityAdapter.setNewData(cities);
                } else {
                    filterCities();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_search})
    public void onViewClicked(View view) {
        // The back icon closes the picker and the search icon reruns the filter with the current
        // text; other ids fall through.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                filterCities();
                break;
        }
    }
}
