/*
 * Lets the user pick a city, either from a province-grouped expandable list or by exact name
 * search, and stores the chosen city's name and id in shared preferences. On the first visit,
 * meaning no "cityname" is saved yet, the city list comes from CityPresenter through the
 * onCityLoaded callback and is cached in CityInfoStore. On later visits the list is read back from
 * that cache. Both paths feed groupByProvince, which hands the grouped data to showCityList
 * through the inner CityListener. A confirmed choice sets RESULT_OK and closes the screen.
 */
package com.eldabex.app.ui.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.cjj.refresh.b;
import com.belroVio.libs.base.ui.BaseActivity;
import com.eldabex.app.R;
import com.eldabex.app.callback.CityCallback;
import com.eldabex.app.entities.City;
import com.eldabex.app.entities.CityBean;
import com.eldabex.app.presenter.CityPresenter;
import com.eldabex.app.util.CityInfoStore;
import com.eldabex.app.util.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity implements CityCallback {

    private final static String TAG = CityActivity.class.getName();

    /**
     * Starts empty and is replaced only by a non-empty loaded result or by the cache. Until then,
     * a search finds nothing.
     */
    private List<CityBean> cities = new ArrayList<>();
    private ExpandableListView cityListView;
    private EditText searchInput;
    private ImageView searchButton;
    /**
     * True when no city name has been saved yet. In that case the list is fetched from the
     * presenter instead of read from the cache.
     */
    private boolean needLocate = true;

    /**
     * Routes search results to the confirm dialog and grouped data to the list view. Both the
     * search path and the grouping path go through this object.
     */
    private CityListener cityListener = new CityListener() {

        @Override
        public void onCitySelected(final CityBean city) {
            showCityDialog(city);
        }

        @Override
        public void onCitiesGrouped(List<String> provinces, List<List<CityBean>> citys) {
            showCityList(provinces,citys);
        }
    };


    /**
     * A null or empty result is ignored, which leaves the current list and screen as they were. A
     * non-empty result is cached first, so the next visit can load it without a request, and is
     * then grouped for display.
     */
    @Override
    public void onCityLoaded(City city) {
        if (city != null && city.getResult() != null && city.getResult().size() > 0) {
            CityInfoStore.saveCities(mContext,city.getResult());

            cities = city.getResult();
            groupByProvince(cities);
        }
    }

    /**
     * Exact, case-sensitive match on district; the first match wins. No match passes null, which
     * shows a "no result" toast, as does a search before any list has loaded.
     */
    public void searchCity(String cityName){
        CityBean city = null;
        for(int i=0;i<cities.size();i++){
            if(cities.get(i).getDistrict().equals(cityName)){
                city = cities.get(i);
                break;
            }
        }
        cityListener.onCitySelected(city);
    }


    @Override
    protected void afterCreate() {
        CityPresenter cityPresenter = new CityPresenter(this);
        needLocate = !SharedPrefsHelper.hasValue(getApplicationContext(), "cityname");
        cityListView = (ExpandableListView) findViewById(R.id.lv_city);
        searchInput = (EditText) findViewById(R.id.et_city);
        searchButton = (ImageView) findViewById(R.id.btn_search);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCity(searchInput.getText().toString());
            }
        });


        if(needLocate)  cityPresenter.requestCity();
        else {
            cities = CityInfoStore.getCities(mContext);
            groupByProvince(cities);
        }
    }


    /**
     * Persists both values under the keys "cityname" and "cityid", then returns RESULT_OK to the
     * caller with no data Intent. The caller has to read the choice from preferences.
     */
    private void saveCityAndFinish(int cityid, String cityname) {

        b.a(TAG, "->setResultAndFinish\tcityid:" + cityid);
        b.a(TAG, "->setResultAndFinish\tcityname:" + cityname);
        SharedPrefsHelper.saveValue(getApplicationContext(), "cityname", cityname);
        SharedPrefsHelper.saveValue(getApplicationContext(), "cityid", cityid);

        setResult(RESULT_OK);
        finish();
    }

    /**
     * A null city only shows a toast. Otherwise confirming the dialog saves the city's district as
     * its name, together with its id, and closes the screen.
     */
    private void showCityDialog(final CityBean city) {
        if(city == null) {
            Toast.makeText(mContext,"没有查询到结果!",Toast.LENGTH_SHORT).show();
        } else {
            new AlertDialog.Builder(mContext)
                    .setTitle("选择城市")
                    .setMessage(city.getDistrict())
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveCityAndFinish(city.getId(), city.getDistrict());
                        }
                    }).show();
        }
    }

    /**
     * Groups cities by province, keeping provinces in the order they first appear and each group
     * parallel to its province index. The first city opens the first group, and each later city
     * joins the current group while its province matches the previous city's. For example,
     * A1,A2,B1 gives [A,B] with [[A1,A2],[B1]]. An empty list yields two empty lists, which are
     * still passed to the listener.
     */
    private void groupByProvince(List<CityBean> cities) {
        List<String> provinces = new ArrayList<>();
        List<List<CityBean>> groups = new ArrayList<>();
        List<CityBean> group = null;

        for(int i=0;i<cities.size();i++) {
            CityBean currentCity = cities.get(i);
            CityBean lastCity = null;

            if(i>0) {
                lastCity = cities.get(i - 1);
            } else {
                group = new ArrayList<>();
                provinces.add(currentCity.getProvince());
                group.add(currentCity);
                groups.add(group);
            }

            if(lastCity != null ) {
                if(!lastCity.getProvince().equals(currentCity.getProvince())) {
                    group = new ArrayList<>();

                    // A province seen earlier goes back to its first group, and so do the cities
                    // after it. For example, A1,A2,B1,A3,A4 gives [A,B] with [[A1,A2,A3,A4],[B1]].
                    if (provinces.contains(currentCity.getProvince())) {
                        group = groups.get(provinces.indexOf(currentCity.getProvince()));
                        group.add(currentCity);
                    } else {
                        provinces.add(currentCity.getProvince());
                        group.add(currentCity);
                        groups.add(group);
                    }
                } else {
                    if(group != null) group.add(currentCity);
                }
            }
        }

        if(cityListener != null) cityListener.onCitiesGrouped(provinces, groups);
    }

    /**
     * Builds a new adapter over the grouped data each time. A tapped child saves its getCity()
     * value as the name, along with its id, and closes the screen. Returning false leaves the
     * click unconsumed.
     */
    private void showCityList(List<String> provinces, List<List<CityBean>> citys) {
        final CityExpandableAdapter adapter = new CityExpandableAdapter(
                getApplicationContext(), provinces, citys);

        cityListView.setAdapter(adapter);
        cityListView
                .setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent,
                                                View v, int groupPosition, int childPosition, long id) {
                        CityBean childData = (CityBean) adapter.getChild(
                                groupPosition, childPosition);
                        b.a(TAG, "id:" + childData.getId() + ",desc:"
                                + childData.toString());

                        saveCityAndFinish(childData.getId(), childData.getCity());
                        return false;
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callback pair used inside this activity to separate grouping and search from the UI reaction
     * to them.
     */
    interface CityListener {
        void onCitySelected(final CityBean city);
        void onCitiesGrouped(List<String> provinces, List<List<CityBean>> citys);
    }

}
