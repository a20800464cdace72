package com.eldabex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.eldabex.app.R;
import com.eldabex.app.util.QQCreditPrefs;
import com.eldabex.app.util.mjWeather.CityData;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather tab (a Fragment despite its name): one WeatherMJActivity page per city, first the
 * device location, then the saved cities (QQCreditPrefs CITY_DATA).
 */
public class WeatherMJViewPagerActivity extends Fragment {

    /**
     * The city of the page shown; the location page carries the last fix (QQCreditPrefs lat/lng).
     * The city list and the city search set it to the chosen city, and a new tab opens on its page.
     */
    public static CityData currentCity;

    private ViewPager viewPager;
    private List<CityData> cities = new ArrayList<>();

    public WeatherMJViewPagerActivity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weather_viewpager, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.vp_weather);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentCity = cityAt(position);
            }
        });
        // A page asks for location itself; MainActivity also hands the result on to locate(true).
        setupPages();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewPager != null) {
            currentCity = cityAt(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewPager = null;
    }

    /**
     * Builds the pages again from storage, so the location page looks the device up again.
     * isSwitch shows the location page, otherwise the current city's page stays.
     * MainActivity may call it before the view exists.
     */
    public void locate(boolean isSwitch) {
        if (viewPager == null) {
            return;
        }
        if (isSwitch) {
            currentCity = null;
        }
        setupPages();
    }

    public void openCityList() {
        WeatherMJCityListActivity.start(cityAt(0), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city list made its choice currentCity.
        if (requestCode == 100 && viewPager != null) {
            setupPages();
        }
    }

    /**
     * Shows the page of currentCity (matched by Fid), or the location page.
     */
    private void setupPages() {
        cities.clear();
        cities.add(null);
        cities.addAll(JSON.parseArray(QQCreditPrefs.getString2("CITY_DATA", "[]"), CityData.class));
        int item = 0;
        for (int i = 1; currentCity != null && i < cities.size(); i++) {
            if (TextUtils.equals(currentCity.getFid(), cities.get(i).getFid())) {
                item = i;
                break;
            }
        }
        viewPager.setAdapter(new CityPagerAdapter(getChildFragmentManager()));
        viewPager.setCurrentItem(item);
        currentCity = cityAt(item);
    }

    /**
     * Page 0 is the device location: no city for its page (it then uses GPS), and the last fix
     * for currentCity.
     */
    private CityData cityAt(int position) {
        if (position > 0) {
            return cities.get(position);
        }
        CityData city = new CityData();
        city.setArea_name("当前位置");
        city.setLat(QQCreditPrefs.getString2("lat", ""));
        city.setLng(QQCreditPrefs.getString2("lng", ""));
        return city;
    }

    private class CityPagerAdapter extends FragmentStatePagerAdapter {

        CityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return WeatherMJActivity.newInstance(cities.get(position));
        }

        @Override
        public int getCount() {
            return cities.size();
        }
    }
}
