/*
 * Tests the weather tab, a fragment with a ViewPager whose page 0 is the device location and whose
 * other pages follow the cities saved as JSON under CITY_DATA. The static
 * WeatherMJViewPagerActivity.currentCity is shared between the tab, its pages, the city list and
 * the search. It is reset before each test, and many asserts read it to learn which city is
 * chosen. Pages are filled from a StandInServer, so waits poll the views until the answers land.
 * The city list and the search pass their choice back through activity results, and a picked city
 * is saved at the front of CITY_DATA and restarts MainActivity.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.RxApp;
import com.eldabex.app.R;
import com.eldabex.app.ui.MainActivity;
import com.eldabex.app.util.QQCreditPrefs;
import com.eldabex.app.util.mjWeather.CityData;
import com.eldabex.app.util.mjWeather.bean.Forecast24hoursBean;
import com.google.gson.Gson;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {

    /**
     * City records in the JSON shape saved under CITY_DATA and parsed into CityData; the tests use
     * the area names and coordinates to tell which city is chosen.
     */
    static final String GUANGZHOU = "{\"fid\":\"106\",\"province_name\":\"广东\",\"city_name\":\"广州\",\"area_name\":\"广州\",\"lat\":\"23.13\",\"lng\":\"113.26\"}";
    static final String HANGZHOU = "{\"fid\":\"110\",\"province_name\":\"浙江\",\"city_name\":\"杭州\",\"area_name\":\"杭州\",\"lat\":\"30.27\",\"lng\":\"120.16\"}";
    static final String CHENGDU = "{\"fid\":\"112\",\"province_name\":\"四川\",\"city_name\":\"成都\",\"area_name\":\"成都\",\"lat\":\"30.57\",\"lng\":\"104.07\"}";
    static final String BEIJING = "{\"fid\":\"101\",\"province_name\":\"北京\",\"city_name\":\"北京\",\"area_name\":\"北京\",\"lat\":\"39.9\",\"lng\":\"116.41\"}";

    private Application app;
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() {
        // Kept so tests can grant permissions and read the location manager through the
        // application shadow.
        app = RuntimeEnvironment.getApplication();
        RxApp.getInstance().init(app);
        StandInServer.start();
        // currentCity is static, so a value left by an earlier test would otherwise decide which
        // page the tab opens on.
        WeatherMJViewPagerActivity.currentCity = null;
        // a click of an earlier test may have left butterknife's clicks off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        // Resets the RxJava error handler that the alert test installs, so later tests get the
        // default handling again.
        RxJavaPlugins.reset();
    }

    /**
     * Hosts the tab as MainActivity does: a fragment added to a plain activity.
     */
    private WeatherMJViewPagerActivity showTab() {
        // The controller is kept rather than just the activity, so a test can pause and resume the
        // host.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        WeatherMJViewPagerActivity tab = new WeatherMJViewPagerActivity();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    static ViewPager pager(WeatherMJViewPagerActivity tab) {
        return tab.getView().findViewById(R.id.vp_weather);
    }

    /** The view of the page shown. */
    static View page(WeatherMJViewPagerActivity tab) {
        ViewPager pager = pager(tab);
        // instantiateItem returns the fragment the adapter already holds for that position, so
        // this reads the live page and does not make a new one.
        return ((WeatherMJActivity) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int count(View root, int id) {
        RecyclerView.Adapter adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        // Returns -1 while the list has no adapter, so a wait on ">= 0" means an adapter is
        // attached, even if it is still empty.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out; a 1080 by 1920
     * layout gives the first rows a holder to click.
     */
    static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void tabHasTheLocationPageThenOnePagePerSavedCity() {
        QQCreditPrefs.saveString("CITY_DATA", "[" + GUANGZHOU + "," + HANGZHOU + "]");
        // With the saved coordinates only, the location page's city takes lat 39.9 before any
        // device fix arrives.
        QQCreditPrefs.saveString("lat", "39.9");
        QQCreditPrefs.saveString("lng", "116.41");
        WeatherMJViewPagerActivity tab = showTab();
        ViewPager pager = pager(tab);

        // Three pages: the location page plus the two saved cities, opening on the location page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("39.9", WeatherMJViewPagerActivity.currentCity.getLat());
        assertTrue(tab.getChildFragmentManager().getFragments().get(0) instanceof WeatherMJActivity);
        // no location permission yet: the location page asks for it, and the grant starts the lookup
        ShadowActivity.PermissionsRequest ask = shadowOf(host.get()).getLastRequestedPermission();
        assertTrue(Arrays.asList(ask.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The grant is given to the application first and then reported to the host, so the lookup
        // that the result starts is allowed to register.
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        host.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        // A registered listener shows that the granted result started location updates.
        assertFalse(shadowOf((LocationManager) app.getSystemService(Activity.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());

        pager.setCurrentItem(2);
        // Page 2 is the second saved city, Hangzhou, because page 0 is the location page and saved
        // cities follow in stored order.
        assertEquals("杭州", WeatherMJViewPagerActivity.currentCity.getArea_name());
        tab.locate(false);
        // locate(false) keeps the page that is shown, while locate(true) returns the pager to the
        // location page.
        assertEquals(2, pager.getCurrentItem());
        tab.locate(true);
        assertEquals(0, pager.getCurrentItem());
        // MainActivity may call it before the tab has a view
        new WeatherMJViewPagerActivity().locate(true);
    }

    @Test
    public void locationPageLoadsTheDeviceFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WeatherMJViewPagerActivity tab = showTab();
        // The fix matches Hangzhou's coordinates, so the page resolving its name to Hangzhou ties
        // the fix to the city lookup.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.16);
        shadowOf((LocationManager) app.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(fix);

        final View page = page(tab);
        Await.until(() -> "杭州".equals(text(page, R.id.tv_name1)));
        // The fix is also saved as the stored latitude, which the next start uses.
        assertEquals("30.27", QQCreditPrefs.getString2("lat", ""));
        // A pause and resume of the host must leave currentCity on the fix, with the longitude
        // taken from the device.
        host.pause().resume();
        assertEquals("120.16", WeatherMJViewPagerActivity.currentCity.getLng());
    }

    @Test
    public void cityPageIsFilledFromTheServerAndItsCityOpensTheCityList() {
        QQCreditPrefs.saveString("CITY_DATA", "[" + HANGZHOU + "," + GUANGZHOU + "]");
        WeatherMJViewPagerActivity.currentCity = JSON.parseObject(GUANGZHOU, CityData.class);
        WeatherMJViewPagerActivity tab = showTab();
        // Guangzhou is second in CITY_DATA, so its page is 2: one for the location page and one
        // for Hangzhou ahead of it.
        assertEquals(2, pager(tab).getCurrentItem());

        final View page = page(tab);
        // All parts of the page load separately from the server, so the test waits for every one
        // of them, including the update time, before reading any.
        Await.until(() -> text(page, R.id.tv_c).length() > 0 && count(page, R.id.rv_index) >= 0
                && count(page, R.id.rv_Weather24Hors) >= 0 && count(page, R.id.rv_Weather15_day) >= 0
                && page.findViewById(R.id.ll_alert).getVisibility() == View.VISIBLE
                && text(page, R.id.tv_updatetime).length() > 0);
        assertEquals("广州  广州", text(page, R.id.tv_name));
        assertEquals("广东", text(page, R.id.tv_secondaryname));
        assertTrue(text(page, R.id.tv_temp).endsWith("°"));
        assertTrue(text(page, R.id.tv_windDir).endsWith("级"));
        // The tomorrow card shows a low and a high temperature joined by " ~ ".
        assertTrue(text(page, R.id.tv_tomorrow_temp).contains(" ~ "));
        // today's card reads as the header, "阴转晴" or one name
        assertTrue(text(page, R.id.tv_today_condition).length() > 0);
        assertEquals(text(page, R.id.tv_today__condition), text(page, R.id.tv_today_condition));
        assertEquals("暴雨 - 黄色", text(page, R.id.tv_alert));
        // The hourly list always holds 24 entries; the daily list only needs at least four, and
        // the index list holds six.
        assertEquals(24, count(page, R.id.rv_Weather24Hors));
        assertTrue(count(page, R.id.rv_Weather15_day) >= 4);
        assertEquals(6, count(page, R.id.rv_index));

        page.findViewById(R.id.btn_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(WeatherMJCityListActivity.class.getName(), started.getComponent().getClassName());
        // The city list is started with a CityData extra whose area name is the label this test
        // expects, not the shown city's name.
        assertEquals("当前位置", ((CityData) started.getSerializableExtra("cityData")).getArea_name());
    }

    @Test
    public void anAlertFailureArrivingAfterThePageIsGoneIsDropped() throws InterruptedException {
        List<Throwable> errors = new ArrayList<>();
        // Errors that reach no subscriber go to this handler, so an empty list at the end means
        // the late failure was dropped.
        RxJavaPlugins.setErrorHandler(errors::add);
        // Every request whose path matches "alert" fails, so the alert call started below is
        // certain to fail.
        StandInServer.get().setFailPath("alert");
        QQCreditPrefs.saveString("CITY_DATA", "[" + GUANGZHOU + "]");
        WeatherMJViewPagerActivity.currentCity = JSON.parseObject(GUANGZHOU, CityData.class);
        WeatherMJViewPagerActivity tab = showTab();
        ViewPager pager = pager(tab);
        WeatherMJActivity page = (WeatherMJActivity) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // an hourly answer sends the alert request; the tab is gone before its failure arrives
        page.showForecast24Hours(new Gson().fromJson("{\"data\":{\"hourly\":[]}}", Forecast24hoursBean.class));
        host.get().getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        // The sleep lets the failing request finish on its background thread after the tab was
        // removed; the idle then runs any result posted to the main thread.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void cityListChoiceBecomesTheTabsPageAndAddOpensTheSearch() {
        QQCreditPrefs.saveString("CITY_DATA", "[" + GUANGZHOU + "," + HANGZHOU + "," + CHENGDU + "," + BEIJING + "]");
        WeatherMJViewPagerActivity tab = showTab();
        tab.openCityList();
        // The city list is started for a result, and the recorded request is kept so its result
        // can be fed back to the host.
        ShadowActivity.IntentForResult request = shadowOf(host.get()).getNextStartedActivityForResult();

        WeatherMJCityListActivity list = Robolectric.buildActivity(WeatherMJCityListActivity.class, request.intent).setup().get();
        assertEquals("选择地区", text(list.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rows = list.findViewById(R.id.rv_weather_city_list);
        // the location first, then saved cities up to four in all
        assertEquals(4, rows.getAdapter().getItemCount());
        // Row 2 is Hangzhou: row 0 is the location and the saved cities follow in order, which
        // matches the tab's page numbers.
        clickRow(rows, 2);
        assertTrue(list.isFinishing());
        // 100 is the result code the tab acts on; the same code with no data is used below.
        assertEquals(100, shadowOf(list).getResultCode());
        shadowOf(host.get()).receiveResult(request.intent, 100, shadowOf(list).getResultIntent());
        assertEquals(2, pager(tab).getCurrentItem());
        assertEquals("杭州", WeatherMJViewPagerActivity.currentCity.getArea_name());

        // The same request intent builds a second list, whose add button opens the city search.
        WeatherMJCityListActivity again = Robolectric.buildActivity(WeatherMJCityListActivity.class, request.intent).setup().get();
        again.findViewById(R.id.btn_add_city).performClick();
        assertEquals(WeatherCityActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thirdPageChosenWithTheNetworkProviderOffDropsTheLocationPageQuietly() {
        // The location page would listen once permission is granted, so the empty listener list
        // below shows it was dropped.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        QQCreditPrefs.saveString("CITY_DATA", "[" + GUANGZHOU + "," + HANGZHOU + "]");
        WeatherMJViewPagerActivity tab = showTab();
        tab.openCityList();
        ShadowActivity.IntentForResult request = shadowOf(host.get()).getNextStartedActivityForResult();
        WeatherMJViewPagerActivity.currentCity = JSON.parseObject(HANGZHOU, CityData.class);
        // A result of 100 with null data makes the tab use the currentCity set just before,
        // Hangzhou.
        shadowOf(host.get()).receiveResult(request.intent, 100, null);
        // Ten seconds of looper time let any delayed location work run, so an error or a late
        // listener would surface before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, pager(tab).getCurrentItem());
        assertEquals("杭州", WeatherMJViewPagerActivity.currentCity.getArea_name());
        // the dropped location page no longer listens
        assertTrue(shadowOf((LocationManager) app.getSystemService(Activity.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
    }

    /** Picks a city in the search opened from the city list; the list restarts the main screen. */
    private static Intent pickCity(String name) {
        // Builds a list with no intent, opens the search from it, waits for the 15 rows it starts
        // with, filters by name, picks the first row, and passes the search result back to the
        // list. Returns the intent the list then starts, the restarted main screen.
        WeatherMJCityListActivity list = Robolectric.buildActivity(WeatherMJCityListActivity.class).setup().get();
        list.btnAddCity();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        WeatherCityActivity search = Robolectric.buildActivity(WeatherCityActivity.class, request.intent).setup().get();
        final RecyclerView rows = search.findViewById(R.id.rv_weather_city);
        Await.until(() -> rows.getAdapter().getItemCount() == 15);
        ((EditText) search.findViewById(R.id.et_city)).setText(name);
        clickRow(rows, 0);
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void addedCityStaysChosenWhicheverMainScreenIsDestroyedFirst() {
        // An empty saved list means each picked city becomes saved entry 0, right after the
        // location page.
        QQCreditPrefs.saveString("CITY_DATA", "[]");
        ActivityController<MainActivity> old = Robolectric.buildActivity(MainActivity.class).setup();
        Intent restart = pickCity("海淀");
        // In the first round the old main screen is destroyed before the new one is created.
        old.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, restart).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("海淀", WeatherMJViewPagerActivity.currentCity.getArea_name());

        restart = pickCity("天河");
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class, restart).setup();
        // In the second round the new screen exists before the old one is destroyed, and the
        // choice must survive that order as well.
        main.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("天河", WeatherMJViewPagerActivity.currentCity.getArea_name());
        WeatherMJViewPagerActivity tab = (WeatherMJViewPagerActivity) next.get().getSupportFragmentManager().getFragments().get(0);
        // Page 1 holds the newest pick, because each picked city is saved ahead of the earlier
        // ones.
        assertEquals(1, pager(tab).getCurrentItem());
    }

    @Test
    public void searchFiltersCityJsonAndThePickedCityGetsSavedAndShownByTheNewTab() {
        QQCreditPrefs.saveString("CITY_DATA", "[" + GUANGZHOU + "]");
        WeatherMJCityListActivity list = Robolectric.buildActivity(WeatherMJCityListActivity.class).setup().get();
        list.btnAddCity();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        WeatherCityActivity search = Robolectric.buildActivity(WeatherCityActivity.class, request.intent).setup().get();
        final RecyclerView rows = search.findViewById(R.id.rv_weather_city);
        // The search starts with 15 rows; its data loads asynchronously, so the test waits for
        // that count.
        Await.until(() -> rows.getAdapter().getItemCount() == 15);

        EditText input = search.findViewById(R.id.et_city);
        input.setText("南");
        // The text filters the rows as it is typed: one letter leaves one row, and clearing it
        // restores all 15.
        assertEquals(1, rows.getAdapter().getItemCount());
        // the search button leaves out the city headers
        input.setText("");
        assertEquals(15, rows.getAdapter().getItemCount());
        search.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing search with an empty box lists 8 rows, the cities without their headers.
        assertEquals(8, rows.getAdapter().getItemCount());

        input.setText("海淀");
        clickRow(rows, 0);
        List<CityData> saved = JSON.parseArray(QQCreditPrefs.getString2("CITY_DATA", "[]"), CityData.class);
        // The picked city is inserted ahead of the saved Guangzhou rather than appended.
        assertEquals("海淀", saved.get(0).getArea_name());
        assertEquals("广州", saved.get(1).getArea_name());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertTrue(search.isFinishing());

        // the list hands the result on and restarts the main screen
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // After handing the result on, the list finishes, so the restarted main screen is what
        // remains.
        assertTrue(list.isFinishing());
        WeatherMJViewPagerActivity tab = showTab();
        // The new tab opens on page 1, the new city at the front of the saved list, and
        // currentCity carries the latitude from the search data.
        assertEquals(1, pager(tab).getCurrentItem());
        assertEquals("39.96", WeatherMJViewPagerActivity.currentCity.getLat());
        assertNotNull(page(tab));
    }
}
