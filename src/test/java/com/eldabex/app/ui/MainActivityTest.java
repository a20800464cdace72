/*
 * Runs MainActivity through setup and checks one long sequence: the loading dialog, the initial
 * weather tab, tab switching through the RadioGroup and keyboard, permission-result handling, the
 * ad calls from startup, the dialog's timeout, double-back exit and cleanup on destroy. The steps
 * share the activity and the static WeatherMJViewPagerActivity.currentCity, so their order
 * matters: currentCity is set before the permission result and must be cleared by destroy at the
 * end. setUp starts the server and stores ad_table_on before the activity is built, so onStart
 * sees the switch already on.
 */
package com.eldabex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import com.belroVio.libs.base.ui.dialog.desktopdialog.DialogAdUtils;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.eldabex.app.R;
import com.eldabex.app.ui.activity.CalendarActivity;
import com.eldabex.app.ui.activity.SettingActivity;
import com.eldabex.app.ui.activity.WeatherMJViewPagerActivity;
import com.eldabex.app.util.mjWeather.CityData;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        StandInServer.start();
        // the desktop-ad switch as the version check stores it (MainApplication set the rest)
        PublicSp.setad_table_on("1");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given class held by the support fragment manager, or null
     * when that tab has never been added. The null for CalendarActivity before its radio button is
     * clicked shows that tabs are added only when first chosen.
     */
    private static Fragment tab(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsKeyboardPermissionsAdsAndDoubleBack() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        // The looper is idled first so that the dialog shown during startup is the latest dialog.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // starts on the weather tab, inside R.id.main
        RadioGroup tabs = main.findViewById(R.id.tabs_rg);
        assertEquals(R.id.rb_weather, tabs.getCheckedRadioButtonId());
        Fragment weather = tab(main, WeatherMJViewPagerActivity.class);
        assertTrue(weather.isVisible());
        assertEquals(R.id.main, ((View) weather.getView().getParent()).getId());
        assertNull(tab(main, CalendarActivity.class));

        // a tab switch shows that tab, hides the others and the keyboard
        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown on purpose, so that hiding it on the tab switch can be observed.
        imm.showSoftInput(tabs, 0);
        main.findViewById(R.id.rb_calendar).performClick();
        idle();
        assertTrue(tab(main, CalendarActivity.class).isVisible());
        assertFalse(weather.isVisible());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        main.findViewById(R.id.rb_setting).performClick();
        idle();
        assertTrue(tab(main, SettingActivity.class).isVisible());
        assertFalse(tab(main, CalendarActivity.class).isVisible());

        // every permission result sends the weather tab back to the location page
        CityData city = new CityData();
        city.setArea_name("北京");
        WeatherMJViewPagerActivity.currentCity = city;
        // The result is a denial, yet currentCity is still replaced by the "当前位置" entry.
        main.onRequestPermissionsResult(1024, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("当前位置", WeatherMJViewPagerActivity.currentCity.getArea_name());

        // onStart ran the desktop-ad timer; both ad calls ended in their no-ad callbacks
        assertTrue((Long) ReflectionHelpers.getStaticField(DialogAdUtils.class, "lastStartTime") > 0);
        assertEquals(1, ShadowLog.getLogsForTag("请求广告失败").size());
        assertTrue(ShadowLog.getLogsForTag(GdtAdutils.TAG).toString().contains("onNoAD"));

        // the loading dialog closes itself after 10 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(loading.isShowing());

        // back: a hint first, a second press within 2 s exits
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed, returning true, and only shows the toast; the activity
        // keeps running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(2100); // the screen reads the wall clock
        // After more than 2 s, this press counts as a first press again and only hints. The next
        // press comes within 2 s of it and finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());

        // Destroying the activity must clear the static currentCity so that it does not carry over
        // to a later screen.
        controller.destroy();
        assertNull(WeatherMJViewPagerActivity.currentCity);
    }
}
