/*
 * Sends each WeatherMjUtils request to StandInServer with one Page that implements all six view
 * callback interfaces. Each callback stores its bean, or "failure", in got under its own key.
 * Await idles the main looper until all six keys are present, and then the contents are checked.
 * The server is then taken down to check the failure callback. tearDown stops the server after
 * every test, even a failed one.
 */
package com.eldabex.app.util.mjWeather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belroVio.libs.utils.Timeutils;
import com.eldabex.app.R;
import com.eldabex.app.util.mjWeather.bean.AlertBean;
import com.eldabex.app.util.mjWeather.bean.ApiBean;
import com.eldabex.app.util.mjWeather.bean.CondiBean;
import com.eldabex.app.util.mjWeather.bean.Forecast15daysBean;
import com.eldabex.app.util.mjWeather.bean.Forecast24hoursBean;
import com.eldabex.app.util.mjWeather.bean.IndexBean;
import com.eldabex.app.util.mjWeather.view.IAlertView;
import com.eldabex.app.util.mjWeather.view.IApiView;
import com.eldabex.app.util.mjWeather.view.ICondiView;
import com.eldabex.app.util.mjWeather.view.IForecast15daysView;
import com.eldabex.app.util.mjWeather.view.IForecast24HoursView;
import com.eldabex.app.util.mjWeather.view.IIndexView;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WeatherMjUtilsTest {

    /**
     * Each endpoint writes under one fixed key, so the size counts endpoints that have answered,
     * not callbacks; a later answer replaces an earlier one.
     */
    private final Map<String, Object> got = new HashMap<>();

    /**
     * An inner class rather than a static one, so its callbacks can write into the test's got map.
     */
    private class Page implements IAlertView, IApiView, ICondiView, IForecast15daysView, IForecast24HoursView, IIndexView {
        public void showAlert(AlertBean b) { got.put("alert", b); }
        public void getAlertFailure() { got.put("alert", "failure"); }
        public void showApi(ApiBean b) { got.put("aqi", b); }
        public void getApiFailure() { got.put("aqi", "failure"); }
        public void showCondition(CondiBean b) { got.put("condition", b); }
        public void getConditionFailure() { got.put("condition", "failure"); }
        public void showForecast15days(Forecast15daysBean b) { got.put("15", b); }
        public void getForecast15daysFailure() { got.put("15", "failure"); }
        public void showForecast24Hours(Forecast24hoursBean b) { got.put("24", b); }
        public void getForecast24HoursFailure() { got.put("24", "failure"); }
        public void showIndex(IndexBean b) { got.put("index", b); }
        public void getIndexFailure() { got.put("index", "failure"); }
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void weatherOfTheNearestCity() {
        StandInServer.start();
        Page page = new Page();
        // near Guangzhou, which has a yellow rain alert in the server's data
        String lat = "23.10", lng = "113.30";
        WeatherMjUtils.forecast24hours(lat, lng, page);
        WeatherMjUtils.index(lat, lng, page);
        WeatherMjUtils.condition(lat, lng, page);
        WeatherMjUtils.aliweatherApi(lat, lng, page);
        WeatherMjUtils.forecast15days(lat, lng, page);
        WeatherMjUtils.alert(lat, lng, page);
        // The six answers may arrive in any order; only their number is awaited.
        Await.until(() -> got.size() == 6);

        // Today's date in yyyy-MM-dd form, the format the response dates are compared in.
        String today = Timeutils.getDataTime("yyyy-MM-dd");
        Forecast15daysBean f15 = (Forecast15daysBean) got.get("15");
        assertEquals("广州", f15.getData().getCity().getName());
        // Index 1 of the 15-day forecast is today, so index 0 is the day before.
        assertEquals(today, f15.getData().getForecast().get(1).getPredictDate());
        assertEquals(24, ((Forecast24hoursBean) got.get("24")).getData().getHourly().size());
        // The live indexes are a map keyed by date string; today's entry holds 6 items.
        assertEquals(6, ((IndexBean) got.get("index")).getData().getLiveIndex().get(today).size());
        assertTrue(((CondiBean) got.get("condition")).getData().getCondition().getUpdatetime().startsWith(today));
        // No assertion is needed, because parseInt throws and fails the test if the AQI value is
        // not an integer.
        Integer.parseInt(((ApiBean) got.get("aqi")).getData().getAqi().getValue());
        assertEquals("黄色", ((AlertBean) got.get("alert")).getData().getAlert().get(0).getLevel());
        // A compound description such as "小雨转多云" still maps to the rain icon.
        assertEquals(R.drawable.mj_weather_rain, WeatherMjUtils.getImg("小雨转多云"));

        // Cleared so that a size of 1 means this next single answer has arrived.
        got.clear();
        StandInServer.down();
        WeatherMjUtils.condition(lat, lng, page);
        Await.until(() -> got.size() == 1);
        // With the server down, the request reaches getConditionFailure rather than showCondition.
        assertEquals("failure", got.get("condition"));
    }
}
