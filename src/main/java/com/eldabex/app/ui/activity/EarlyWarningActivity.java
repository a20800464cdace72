/*
 * Shows weather details for the city held in WeatherMJViewPagerActivity.currentCity: a 24-hour
 * forecast strip with the current condition, a three-column grid of life indexes, and the first
 * active alert when one exists. afterCreate parses that city's coordinates and starts three
 * WeatherMjUtils requests (forecast, index and alert). The activity itself is the callback for the
 * first two, and an anonymous IAlertView handles the third. Each show method fills only its own
 * views, so none depends on another having run first. Exceptions inside the callbacks are printed,
 * and the views they would have filled are left unchanged.
 */
package com.eldabex.app.ui.activity;

import android.content.pm.ApplicationInfo;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.utils.Timeutils;
import com.belroVio.libs.widgets.LoadingDialog;
import com.eldabex.app.R;
import com.eldabex.app.ui.adapter.HourlyForecastAdapter;
import com.eldabex.app.ui.adapter.LifeIndexAdapter;
import com.eldabex.app.util.mjWeather.WeatherMjUtils;
import com.eldabex.app.util.mjWeather.bean.AlertBean;
import com.eldabex.app.util.mjWeather.bean.Forecast24hoursBean;
import com.eldabex.app.util.mjWeather.bean.IndexBean;
import com.eldabex.app.util.mjWeather.bean.IndexListBean;
import com.eldabex.app.util.mjWeather.view.IAlertView;
import com.eldabex.app.util.mjWeather.view.IForecast24HoursView;
import com.eldabex.app.util.mjWeather.view.IIndexView;

import java.util.List;

public class EarlyWarningActivity extends BaseActivity implements IForecast24HoursView, IIndexView {
    @BindView(R.id.imType)
    ImageView imType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.imType1)
    ImageView imType1;
    @BindView(R.id.tvType1)
    TextView tvType1;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.rv_index)
    RecyclerView rv_index;
    @BindView(R.id.ll_alert)
    LinearLayout ll_alert;
    @BindView(R.id.ll_alert1)
    LinearLayout ll_alert1;
    @BindView(R.id.rv_Weather24Hors)
    RecyclerView rv_Weather24Hors;

    /**
     * Created lazily by requestIndex and reused on later calls. It is dismissed only in
     * showForecast24Hours and in requestIndex's zero-coordinate branch; showIndex and both failure
     * callbacks leave it as it is.
     */
    private LoadingDialog loadingDialog;


    /**
     * Last index and forecast responses, stored by showIndex and showForecast24Hours respectively.
     */
    private IndexBean indexData;
    private Forecast24hoursBean forecast24hours;


    /**
     * Defaults that afterCreate overwrites before any request starts. If parsing the city's
     * coordinates throws, the catch in afterCreate skips all three requests.
     */
    private double latitude = 39.9;
    private double longitude = 116.38;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_early_warning;
    }

    /**
     * Starts the index request only when both coordinates are non-zero; the result comes back
     * through showIndex or getIndexFailure. When either coordinate is exactly 0, no request is
     * made and an already open loading dialog is just dismissed.
     */
    private void requestIndex(double latitude, double longitude) {
        if (latitude != 0 && longitude != 0) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.newInstance();
            }
            // init runs on every call, including when the dialog instance is being reused.
            loadingDialog.init(mContext);
            WeatherMjUtils.index(String.valueOf(latitude), String.valueOf(longitude), this);
        } else if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    protected void afterCreate() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 透明状态栏
            // currentCity is read statically. A null city or a non-numeric lat/lng throws here,
            // and the catch then leaves the whole screen unrequested.
            String lat = WeatherMJViewPagerActivity.currentCity.getLat();
            String lng = WeatherMJViewPagerActivity.currentCity.getLng();
            latitude = Double.parseDouble(lat);
            longitude = Double.parseDouble(lng);
            // Forecast and index receive the coordinates re-formatted from the parsed doubles
            // (e.g. "39.90" becomes "39.9"), while alert at the next request gets the raw lat/lng
            // strings.
            WeatherMjUtils.forecast24hours(String.valueOf(latitude), String.valueOf(longitude), this);
            requestIndex(latitude, longitude);
            WeatherMjUtils.alert(lat, lng, new IAlertView() {
                @Override
                public void getAlertFailure() {
                    // On failure the fallback block ll_alert1 replaces the alert block.
                    ll_alert.setVisibility(View.GONE);
                    ll_alert1.setVisibility(View.VISIBLE);
                }

                @Override
                public void showAlert(AlertBean data) {
                    // A response with no alerts changes no visibility, so the layout's initial
                    // state stays. Only the first alert in the list is displayed.
                    if (data != null && data.getData() != null && data.getData().getAlert() != null && data.getData().getAlert().size() != 0) {
                        showAlertDetail(data.getData().getAlert().get(0));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requires a non-empty name and level but does not check type. If type is null, the contains
     * call below throws inside the try, after the texts and visibility have been set, so the icon
     * is left unchanged.
     */
    private void showAlertDetail(AlertBean.DataBean.AlertDataBean alertData) {
        if (alertData != null && !TextUtils.isEmpty(alertData.getName()) && !TextUtils.isEmpty(alertData.getLevel())) {
            tvType.setText(alertData.getType() + "预警");
            tvLevel.setText(alertData.getLevel() + "预警");
            tvTitle.setText(alertData.getTitle());
            tvContent.setText(alertData.getContent());
            ll_alert.setVisibility(View.VISIBLE);
            ll_alert1.setVisibility(View.GONE);
            try {
                String prefix = "icon_";
                String iconName = prefix;
                // Both earlier keywords contain the single-character keyword tested third, so the
                // more specific ones must come first, or they would fall into the generic icon.
                // Only the first matching keyword counts.
                if (alertData.getType().contains("雷雨大风")) {
                    iconName = prefix + "leiyudafeng";
                } else if (alertData.getType().contains("台风")) {
                    iconName = prefix + "taifengyujing";
                } else if (alertData.getType().contains("风")) {
                    iconName = prefix + "dafeng";
                } else if (alertData.getType().contains("雾")) {
                    iconName = prefix + "dawu";
                }
                //level：蓝色、黄色、橙色、红色
                if (TextUtils.equals("红色", alertData.getLevel())) {
                    iconName = iconName + "_hong1";
                } else if (TextUtils.equals("橙色", alertData.getLevel())) {
                    iconName = iconName + "_cheng1";
                } else if (TextUtils.equals("黄色", alertData.getLevel())) {
                    iconName = iconName + "_huang1";
                } else if (TextUtils.equals("蓝色", alertData.getLevel())) {
                    iconName = iconName + "_lan1";
                }

                ApplicationInfo applicationInfo = getApplicationInfo();
                // getIdentifier returns 0 when no drawable has that name, for example when type
                // and level matched nothing and iconName is just "icon_".
                int drawable = getResources().getIdentifier(iconName, "drawable", applicationInfo.packageName);
                imType.setImageResource(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing happens on failure, so the index grid keeps whatever it showed before.
     */
    @Override
    public void getIndexFailure() {

    }

    @Override
    public void showIndex(IndexBean dataBeanAll) {
        try {
            indexData = dataBeanAll;
            // Today's entry, looked up by the current date formatted yyyy-MM-dd, is serialised
            // back to JSON and re-parsed into typed IndexListBean objects.
            List<IndexListBean> list = JSON.parseArray(JSON.toJSONString(dataBeanAll.getData().getLiveIndex().get(Timeutils.getDataTime("yyyy-MM-dd"))), IndexListBean.class);
            // Drops second entries until the count is a multiple of three. For example, 7 or 8
            // entries become 6, two full rows in the three-column grid; up to 3 entries stay.
            while(list.size()>3 && list.size()%3!=0){
                list.remove(1);
            }
            LifeIndexAdapter adapter = new LifeIndexAdapter(list);
            rv_index.setAdapter(adapter);
            // Three columns, matching the multiple-of-three trimming above.
            rv_index.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens on failure, so the forecast strip and the current-condition views stay as
     * they were.
     */
    @Override
    public void getForecast24HoursFailure() {

    }

    @Override
    public void showForecast24Hours(Forecast24hoursBean dataBean) {
        try {
            // If getData returns null, this throws before the response is stored and before the
            // loading dialog is dismissed.
            List<Forecast24hoursBean.DataBean.HourlyBean> hourly = dataBean.getData().getHourly();
            forecast24hours = dataBean;
            HourlyForecastAdapter adapter = new HourlyForecastAdapter(hourly);
            rv_Weather24Hors.setAdapter(adapter);
            rv_Weather24Hors.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            // The loading dialog opened by requestIndex is closed here, once the forecast arrives.
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
            }
            // The first hourly entry serves as the current condition, both as text and as the icon
            // chosen by WeatherMjUtils.getImg.
            if (hourly != null && hourly.size()>0) {
                tvType1.setText(hourly.get(0).getCondition());
                imType1.setImageResource(WeatherMjUtils.getImg(hourly.get(0).getCondition()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
