/*
 * Shows the weather page for one city: current conditions, air quality, hourly and multi-day
 * forecasts, life indices and a warning banner. After its view is created, afterCreate may ask for
 * permissions and then calls requestLocation, which takes coordinates from the city passed in or
 * from the device's location providers. loadWeather then starts up to five requests through
 * WeatherMjUtils. Each answer comes back through a show* callback that stores the result and fills
 * its views. A stored non-null result stops loadWeather from asking for that dataset again. The
 * loading dialog created in requestLocation is closed by the forecast callbacks or by the
 * no-location branch.
 */
package com.eldabex.app.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.base.ui.BaseFragment;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.StringUtils;
import com.belroVio.libs.utils.Timeutils;
import com.belroVio.libs.widgets.LoadingDialog;
import com.eldabex.app.R;
import com.eldabex.app.CalendarLogger;
import com.eldabex.app.callback.AdRandomInfoCallback;
import com.eldabex.app.presenter.AdRandomInfoPresenter;
import com.eldabex.app.ui.adapter.DailyForecastAdapter;
import com.eldabex.app.ui.adapter.HourlyForecastAdapter;
import com.eldabex.app.ui.adapter.LifeIndexAdapter;
import com.eldabex.app.util.QQCreditPrefs;
import com.eldabex.app.util.mjWeather.CityData;
import com.eldabex.app.util.mjWeather.WeatherMjUtils;
import com.eldabex.app.util.mjWeather.bean.AlertBean;
import com.eldabex.app.util.mjWeather.bean.ApiBean;
import com.eldabex.app.util.mjWeather.bean.CondiBean;
import com.eldabex.app.util.mjWeather.bean.Forecast15daysBean;
import com.eldabex.app.util.mjWeather.bean.Forecast24hoursBean;
import com.eldabex.app.util.mjWeather.bean.IndexBean;
import com.eldabex.app.util.mjWeather.bean.IndexListBean;
import com.eldabex.app.util.mjWeather.bean.ShortforecastBean;
import com.eldabex.app.util.mjWeather.view.IAlertView;
import com.eldabex.app.util.mjWeather.view.IApiView;
import com.eldabex.app.util.mjWeather.view.ICondiView;
import com.eldabex.app.util.mjWeather.view.IForecast15daysView;
import com.eldabex.app.util.mjWeather.view.IForecast24HoursView;
import com.eldabex.app.util.mjWeather.view.IIndexView;
import com.eldabex.app.util.mjWeather.view.IShortforecastView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for every weather request it starts, and as the ad and joke callback, so it
 * receives results directly rather than through a presenter.
 */
public class WeatherMJActivity extends BaseFragment implements IGetJokView, AdRandomInfoCallback, IAlertView
        , IApiView, ICondiView, IForecast15daysView, IForecast24HoursView, IIndexView, IShortforecastView {
    /**
     * Both fields are static, so they are shared by every page of this class. The latest initView
     * call replaces the presenter, and onRandomInfoRemoved replaces the bean.
     */
    public static AdRandomInfoPresenter presenter;
    public static AdRandomInfoBean adRandomInfo;
    Unbinder unbinder;
    @BindView(R.id.tv_pm25)
    TextView tv_pm25;
    @BindView(R.id.tv_pm10)
    TextView tv_pm10;
    @BindView(R.id.tv_so2)
    TextView tv_so2;
    @BindView(R.id.tv_o3)
    TextView tv_o3;
    @BindView(R.id.tv_no2)
    TextView tv_no2;
    @BindView(R.id.tv_co)
    TextView tv_co;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_c)
    TextView tv_c;
    @BindView(R.id.ll_alert)
    LinearLayout ll_alert;
    @BindView(R.id.tv_alert)
    TextView tv_alert;

    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_windDir)
    TextView tvWindDir;
    @BindView(R.id.tv_shidu)
    TextView tv_shidu;

    @BindView(R.id.iv_now_weather_a)
    ImageView iv_now_weather_a;
    @BindView(R.id.iv_now_weather_b)
    ImageView iv_now_weather_b;
    @BindView(R.id.tv_today__condition)
    TextView tv_today__condition;
    @BindView(R.id.tv_today_condition)
    TextView tv_today_condition;
    @BindView(R.id.tv_today_tomorrow_temp)
    TextView tv_today_tomorrow_temp;
    @BindView(R.id.im_today_condition)
    ImageView im_today_condition;

    @BindView(R.id.tv_tomorrow_temp)
    TextView tvTomorrowTemp;
    @BindView(R.id.tv_tomorrow_condition)
    TextView tvTomorrowCondition;
    @BindView(R.id.im_tomorrow)
    ImageView imTomorrow;

    @BindView(R.id.tv_after_tomorrow_temp)
    TextView tv_after_tomorrow_temp;
    @BindView(R.id.tv_after_tomorrow_condition)
    TextView tv_after_tomorrow_condition;
    @BindView(R.id.im_after_tomorrow_condition)
    ImageView im_after_tomorrow_condition;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_secondaryname)
    TextView tv_secondaryname;


    /**
     * Built in onCreate from the JSON argument. When it carries both coordinates, the device
     * location is never queried.
     */
    private CityData cityData;

    private BeainTeasersBean.ShowapiResBodyBean.ContentlistBean randomJoke;

    /**
     * Each result field is null until its callback runs. loadWeather skips any request whose field
     * is already set, and afterCreate clears all five so a new view fetches everything again.
     */
    private CondiBean condition;
    private Forecast15daysBean forecast15days;
    private Forecast24hoursBean forecast24hours;
    private IndexBean index;
    private ApiBean api;

    /**
     * Stores the city as a JSON string in the arguments so onCreate can rebuild it. The page
     * should be created here, because onCreate reads that argument unconditionally.
     */
    public static WeatherMJActivity newInstance(CityData city) {
        WeatherMJActivity fragment = new WeatherMJActivity();
        Bundle args = new Bundle();
        args.putString("cityData", JSON.toJSONString(city));
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv_Weather24Hors)
    RecyclerView rv_Weather24Hors;

    @BindView(R.id.rv_index)
    RecyclerView rv_index;

    @BindView(R.id.rv_Weather15_day)
    RecyclerView rv_Weather15_day;

    private LoadingDialog loadingDialog;

    /**
     * The listener and manager are set together in requestLocation and cleared together in
     * loadWeather once a usable fix arrives. onDestroyView only unregisters while the listener is
     * still set.
     */
    private LocationListener locationListener;
    private LocationManager locationManager;
    private double latitude = 39.91488908;
    private double longitude = 116.40387397;

    /**
     * Must run before any show* callback, since those callbacks dismiss the dialog created here.
     * Each call replaces the previous dialog instance.
     */
    private void requestLocation() {
        loadingDialog = LoadingDialog.newInstance();
        loadingDialog.init(mContext);

        // City coordinates win over the device location. Both are strings, and one that isn't a
        // number makes Double.valueOf throw here.
        if (cityData != null && !StringUtils.isEmpty(cityData.getLat()) && !StringUtils.isEmpty(cityData.getLng())) {
            loadWeather(Double.valueOf(cityData.getLat()), Double.valueOf(cityData.getLng()));
            return;
        }

        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Without either location permission nothing is registered and no weather is loaded; a
        // later grant reaches this method again through onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Saves the fix as strings so other code can reuse it, then loads weather.
                    // loadWeather removes this listener, so normally only the first fix is used.
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    QQCreditPrefs.saveString("lat", "" + latitude);
                    QQCreditPrefs.saveString("lng", "" + longitude);
                    loadWeather(latitude, longitude);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                // Passing 0,0 sends loadWeather down its error branch, which shows the location
                // toast.
                @Override
                public void onProviderDisabled(String provider) {
                    loadWeather(0, 0);
                }
            };
            // The same listener is registered on GPS and network with a 3000 ms interval and no
            // minimum distance, so whichever provider answers first supplies the coordinates.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, locationListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 0, locationListener);
        }
    }

    private void loadWeather(double lat, double lng) {
        // A page already dropped by the pager may still get a callback queued before its removal.
        if (getActivity() == null) {
            return;
        }
        // A zero on either axis counts as no location. For example, 0 latitude with 116.4
        // longitude still shows the toast.
        if (lat != 0 && lng != 0) {

            // Only datasets not yet received are requested, so a repeat call after a permission
            // grant or a second fix starts no duplicate requests for them.
            if (forecast24hours == null) {
                WeatherMjUtils.forecast24hours(String.valueOf(lat), String.valueOf(lng), this);
            }
            if (index == null) {
                WeatherMjUtils.index(String.valueOf(lat), String.valueOf(lng), WeatherMJActivity.this);
            }
            if (condition == null) {
                WeatherMjUtils.condition(String.valueOf(lat), String.valueOf(lng), WeatherMJActivity.this);
            }
            if (api == null) {
                WeatherMjUtils.aliweatherApi(String.valueOf(lat), String.valueOf(lng), WeatherMJActivity.this);
            }
            if (forecast15days == null) {
                WeatherMjUtils.forecast15days(String.valueOf(lat), String.valueOf(lng), WeatherMJActivity.this);
            }

            // One listener serves both providers, so one removeUpdates stops both. Clearing the
            // fields keeps onDestroyView from unregistering again.
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
                locationManager = null;
            }
            if (locationListener != null) {
                locationListener = null;
            }
        } else {
            // The dialog must be closed here because no forecast callback will come to dismiss it.
            loadingDialog.dismissDialog();
            Toast.makeText(getActivity(), "无法获取地理信息，请确认已开启定位权限并选择定位模式为GPS、WLAN和移动网络", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initView(View view) {
        presenter = new AdRandomInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_mj;
    }


    @Override
    public void showAlert(AlertBean alertBean) {

    }

    /**
     * Fills the six pollutant fields and the AQI value, then turns the AQI into a label. Any
     * exception is caught, so fields set before the failure keep their new text.
     */
    @Override
    public void showApi(ApiBean apiBean) {
        try {
            api = apiBean;
            tv_pm25.setText(api.getData().getAqi().getPm25());
            tv_pm10.setText(api.getData().getAqi().getPm10());
            tv_so2.setText(api.getData().getAqi().getSo2());
            tv_o3.setText(api.getData().getAqi().getO3());
            tv_no2.setText(apiBean.getData().getAqi().getNo2());
            tv_co.setText(apiBean.getData().getAqi().getCo());
            tv_value.setText(apiBean.getData().getAqi().getValue());
            // A value that isn't an integer throws here; tv_c then keeps its old text while the
            // numbers above are already shown.
            int aqi = Integer.valueOf(apiBean.getData().getAqi().getValue());
            // The thresholds are checked from the top down and each is an exclusive lower bound.
            // For example, 120 is not above 150 but is above 100, so it gets the light-pollution
            // label; 50 falls through to the best label, and 0 or below gets the fallback text.
            String airQuality = aqi > 500 ? "爆表" :
                    aqi > 300 ? "严重污染" :
                            aqi > 200 ? "重度污染" :
                                    aqi > 150 ? "中度污染 " :
                                            aqi > 100 ? "轻度污染 " :
                                                    aqi > 50 ? "良" :
                                                            aqi > 0 ? "优" : " 其他 ";
            tv_c.setText(airQuality);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Shows temperature with a degree sign, wind, humidity and the update time. The whole body
     * shares one try block, so a failure leaves the remaining views unchanged.
     */
    @Override
    public void showCondition(CondiBean condition) {
        try {
            this.condition = condition;
            String temp = condition.getData().getCondition().getTemp() + "°";
            tvTemp.setText(temp);

            // Direction and speed are joined with no separator, then followed by the wind-scale
            // unit.
            String wind = condition.getData().getCondition().getWindDir() + condition.getData().getCondition().getWindSpeed() + "级";
            tvWindDir.setText(wind);

            tv_shidu.setText(condition.getData().getCondition().getHumidity());
            // Drops the first ten characters. When the value starts with a date such as
            // yyyy-MM-dd, the time part is kept with its leading separator; a shorter string
            // throws and is caught.
            tv_updatetime.setText(condition.getData().getCondition().getUpdatetime().substring(10));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @BindView(R.id.tv_updatetime)
    TextView tv_updatetime;

    /**
     * Each section has its own try block, so a missing day or a failed icon lookup only blanks
     * that section. The dialog is dismissed first so it closes even if every section fails.
     */
    @Override
    public void showForecast15days(Forecast15daysBean forecast15days) {
        loadingDialog.dismissDialog();

        try {
            this.forecast15days = forecast15days;


            tv_name.setText(forecast15days.getData().getCity().getSecondaryname() + "  " + forecast15days.getData().getCity().getName());
            tv_name1.setText(forecast15days.getData().getCity().getName());
            tv_secondaryname.setText(forecast15days.getData().getCity().getPname());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Entry 1 feeds the today area, entry 2 tomorrow and entry 3 the day after. A list
            // with fewer entries throws IndexOutOfBounds in the sections it can't fill.
            Forecast15daysBean.DataBean.ForecastBean forecastBean = forecast15days.getData().getForecast().get(1);
            // When day and night conditions match only one is shown; otherwise they are joined as
            // day, separator character, night. Both today views get the same text.
            if (forecastBean.getConditionDay().equals(forecastBean.getConditionNight()))
            {
                tv_today_condition.setText(forecastBean.getConditionNight());
                tv_today__condition.setText(forecastBean.getConditionNight());
            } else
            {
                tv_today_condition.setText(forecastBean.getConditionDay() + "转" + forecastBean.getConditionNight());
                tv_today__condition.setText(forecastBean.getConditionDay() + "转" + forecastBean.getConditionNight());
            }

            // The two large icons show the day and night conditions. The small icons here and for
            // the next two days always use the night condition.
            iv_now_weather_a.setImageDrawable(getResources().getDrawable(WeatherMjUtils.getImg(forecastBean.getConditionDay())));
            iv_now_weather_b.setImageDrawable(getResources().getDrawable(WeatherMjUtils.getImg(forecastBean.getConditionNight())));

            tv_today_tomorrow_temp.setText(forecastBean.getTempDay() + "°"  + " ~ " + " " + forecastBean.getTempNight() + "°");
            im_today_condition.setImageDrawable(getResources().getDrawable(WeatherMjUtils.getImg(forecastBean.getConditionNight())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Forecast15daysBean.DataBean.ForecastBean forecastBean = forecast15days.getData().getForecast().get(2);
            if (forecastBean.getConditionDay().equals(forecastBean.getConditionNight())) {

                tvTomorrowCondition.setText(forecastBean.getConditionNight());
            } else {

                tvTomorrowCondition.setText(forecastBean.getConditionDay() + "转" + forecastBean.getConditionNight());
            }
            tvTomorrowTemp.setText(forecastBean.getTempDay() + "°"  + " ~ " + " " + forecastBean.getTempNight() + "°");
            imTomorrow.setImageDrawable(getResources().getDrawable(WeatherMjUtils.getImg(forecastBean.getConditionNight())));
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            Forecast15daysBean.DataBean.ForecastBean forecastBean = forecast15days.getData().getForecast().get(3);

            if (forecastBean.getConditionDay().equals(forecastBean.getConditionNight())) {

                tv_after_tomorrow_condition.setText(forecastBean.getConditionNight());
            } else {

                tv_after_tomorrow_condition.setText(forecastBean.getConditionDay() + "转" + forecastBean.getConditionNight());
            }
            tv_after_tomorrow_temp.setText(forecastBean.getTempDay() + "°"  + " ~ " + " " + forecastBean.getTempNight() + "°");
            im_after_tomorrow_condition.setImageDrawable(getResources().getDrawable(WeatherMjUtils.getImg(forecastBean.getConditionNight())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The horizontal list gets the full forecast list, including entry 0, which the three day
        // areas above don't use.
        try{
            DailyForecastAdapter dailyForecastAdapter = new DailyForecastAdapter(forecast15days.getData().getForecast());
            rv_Weather15_day.setAdapter(dailyForecastAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_Weather15_day.setLayoutManager(layoutManager);
            loadingDialog.dismissDialog();
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Puts the hourly forecast in a single-row horizontal grid, then asks for warnings. The
     * warning request waits for this callback, so it is sent only after the hourly data has
     * arrived.
     */
    @Override
    public void showForecast24Hours(Forecast24hoursBean forecast24hours) {
        try {
            this.forecast24hours = forecast24hours;
            HourlyForecastAdapter hourlyAdapter = new HourlyForecastAdapter(forecast24hours.getData().getHourly());
            rv_Weather24Hors.setAdapter(hourlyAdapter);
            rv_Weather24Hors.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            loadingDialog.dismissDialog();

            // Warnings use the stored city's coordinates, so a page located through the device
            // providers with no city makes no warning request.
            if (cityData != null) {
                WeatherMjUtils.alert(
                        cityData.getLat(),
                        cityData.getLng(),
                        new IAlertView() {
                            @Override
                            public void showAlert(AlertBean alert) {
                                // When no warning is found the banner is left as it is, which
                                // after afterCreate means hidden.
                                if (alert == null || alert.getData() == null ||
                                        alert.getData().getAlert() == null || alert.getData().getAlert().size() == 0) {
                                    applyAlert(null, WeatherMJActivity.this.forecast24hours);
                                    return;
                                }
                                // Only the first warning in the list is shown.
                                updateAlert(alert.getData().getAlert().get(0));
                            }

                            @Override
                            public void getAlertFailure() {
                                // The view may be gone (unbound) before the answer arrives.
                                if (ll_alert != null) ll_alert.setVisibility(View.GONE);
                            }
                        }
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the banner with the warning name and level, styled by level.
     */
    private void updateAlert(AlertBean.DataBean.AlertDataBean alertDataBean) {
        // If the view is gone or the name or level is missing, the method returns without touching
        // the banner's visibility or text.
        if (ll_alert == null || alertDataBean == null || TextUtils.isEmpty(alertDataBean.getName()) || TextUtils.isEmpty(alertDataBean.getLevel())) {
            return;
        }
        applyAlert(alertDataBean, forecast24hours);
        ll_alert.setVisibility(View.VISIBLE);
        tv_alert.setText(alertDataBean.getName() + " - " + alertDataBean.getLevel());

        // Known levels map to matching background drawables with white text, except white, which
        // uses red text for contrast.
        if (TextUtils.equals("红色", alertDataBean.getLevel())) {
            tv_alert.setBackground(getResources().getDrawable(R.drawable.bg_yj_red));
            tv_alert.setTextColor(getResources().getColor(R.color.white));
        } else if (TextUtils.equals("黄色", alertDataBean.getLevel())) {
            tv_alert.setBackground(getResources().getDrawable(R.drawable.bg_yj_yellow));
            tv_alert.setTextColor(getResources().getColor(R.color.white));
        } else if (TextUtils.equals("橙色", alertDataBean.getLevel())) {
            tv_alert.setBackground(getResources().getDrawable(R.drawable.bg_yj_orange));
            tv_alert.setTextColor(getResources().getColor(R.color.white));
        } else if (TextUtils.equals("蓝色", alertDataBean.getLevel())) {
            tv_alert.setBackground(getResources().getDrawable(R.drawable.bg_yj_blue));
            tv_alert.setTextColor(getResources().getColor(R.color.white));
        } else if (TextUtils.equals("白色", alertDataBean.getLevel())) {
            tv_alert.setBackground(getResources().getDrawable(R.drawable.bg_yj_white));
            tv_alert.setTextColor(getResources().getColor(R.color.red));
        } else {
            // An unrecognised level hides the banner, even though its text was already set above.
            ll_alert.setVisibility(View.GONE);
        }

    }

    private void applyAlert(AlertBean.DataBean.AlertDataBean alertDataBean, Forecast24hoursBean forecast24hours) {
    }

    /**
     * Today's life indices are read from a map keyed by the current date as yyyy-MM-dd, then
     * converted into a typed list by writing them to JSON and parsing them back.
     */
    @Override
    public void showIndex(IndexBean index) {
        try {
            this.index = index;
            List<IndexListBean> data = JSON.parseArray(
                    JSON.toJSONString(index.getData().getLiveIndex().get(Timeutils.getDataTime("yyyy-MM-dd"))),
                    IndexListBean.class);

            LifeIndexAdapter life = new LifeIndexAdapter(data);
            rv_index.setAdapter(life);
            // Three fixed columns that scroll vertically.
            rv_index.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showShortforecast(ShortforecastBean result) {

    }




    @Override
    public void getAlertFailure() {

    }

    @Override
    public void getApiFailure() {

    }

    @Override
    public void getConditionFailure() {

    }

    @Override
    public void getForecast15daysFailure() {

    }

    @Override
    public void getForecast24HoursFailure() {

    }

    @Override
    public void getIndexFailure() {

    }

    @Override
    public void getShortforecastFailure() {

    }

    @Override
    public void getRandomInfoFailure() {

    }

    @Override
    public void onRandomInfoAdded(AdRandomInfoBean adRandomInfoBean) {

    }

    /**
     * Only this callback stores the bean, in the shared static field.
     */
    @Override
    public void onRandomInfoRemoved(AdRandomInfoBean adRandomInfoBean) {
        adRandomInfo = adRandomInfoBean;
    }

    @Override
    public void onRandomInfoChanged(AdRandomInfoBean adRandomInfoBean) {

    }


    /**
     * Runs after the view is bound, so the views used here are available.
     */
    @Override
    protected void afterCreate() {
        // Clearing the stored results makes loadWeather request all five datasets for this view.
        forecast24hours = null;
        index = null;
        condition = null;
        api = null;
        forecast15days = null;

        CalendarLogger.init(mContext);
        PublicSp.getIsOpenAd();
        // Also starts the location lookup, because requestPermissions always ends by calling
        // requestLocation.
        requestPermissions();
        tv_time.setText(Timeutils.getDataTime("MM-dd"));

        // The banner starts hidden and is shown only by updateAlert.
        ll_alert.setVisibility(View.GONE);


        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        System.out.println("今天的月份: " + currentMonth);
        System.out.println("今天的日期: " + currentDay);
        String.format("%04d%02d%02d", currentYear, currentMonth, currentDay);


    }

    /**
     * Keeps one random entry when the list is non-empty.
     */
    @Override
    public void getJokSuccess(BeainTeasersBean bean) {
        if (bean == null || bean.getShowapi_res_body().getContentlist().size() <= 0) {
            return;
        } else {
            List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> content = bean.getShowapi_res_body().getContentlist();
            // Math.random() is in [0, 1), so the index stays below the size. For example, with 5
            // entries, 0.99 gives 4.
            int jokeIndex = (int) (Math.random() * content.size());
            randomJoke = content.get(jokeIndex);
        }
    }

    /**
     * Unbinding first means any later callback finds null views. Those views are used inside try
     * blocks, or are null-checked in the warning code.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A dropped page gets no more location callbacks.
        if (locationListener != null) {
            // Unregisters the listener that loadWeather never removed, such as when no usable fix
            // arrived.
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Reads the argument written by newInstance. Without it, getArguments() is null and this
     * throws.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityData = JSON.parseObject(getArguments().getString("cityData"), CityData.class);
    }

    /**
     * Binds the fields declared with BindView onto the view built by the base class. The unbinder
     * is released in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }




    /**
     * An empty results array counts as all granted.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    // Returns today's stored count and stores it incremented by one.
    private long getDailyLaunchCount() {
        Date currentDate = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String dateString = format.format(currentDate);
        // The key includes today's date, so the count resets each calendar day. For example, the
        // first call of a day reads 0, stores 1 and returns 0, and a second call that day returns
        // 1.
        long launchCount = SharedPreferencesUtils.getLong("isPermission1" + dateString, 0);
        SharedPreferencesUtils.setLong("isPermission1" + dateString, launchCount + 1);
        Log.e("isPermission: ", "TAG,  = " + launchCount);
        return launchCount;
    }


    /**
     * Asks for phone state, storage and both location permissions, but only on the first call of
     * each day and only for those not yet granted.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions() {
        List<String> permissions = new ArrayList<>();

        long dailyLaunchCount = getDailyLaunchCount();
        // After the first call of a day, no permission dialog is shown even if permissions are
        // still missing.
        if (dailyLaunchCount <= 0)
        {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // Code 1024 is the one onRequestPermissionsResult answers with a new lookup.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 1024);
            }
        }


        // Called whether or not a request was made, so data arrives at once when permissions
        // already exist. After a grant it runs again from onRequestPermissionsResult.
        requestLocation();
    }

    /**
     * Only request code 1024 with every result granted leads to a new lookup. A denial, or any
     * other request code, shows the missing-permission toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024 && allGranted(grantResults)){
            requestLocation();
        }else {
            Toast.makeText(getActivity(), "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Both the city area and the city button open the same picker.
     */
    @OnClick({R.id.ll_city, R.id.btn_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city: {
                openCityPicker();
            }
            break;

            case R.id.btn_city: {
                openCityPicker();
            }
            break;
        }
    }

    /**
     * Delegates to the parent fragment. A parent of another type, or no parent, throws a
     * ClassCastException or NullPointerException, which is caught and printed, so the click does
     * nothing.
     */
    private void openCityPicker() {
        try {
            ((WeatherMJViewPagerActivity) getParentFragment()).openCityList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
